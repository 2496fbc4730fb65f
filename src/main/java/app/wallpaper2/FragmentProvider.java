/*
 * Supplies the fragment it was built with each time it is invoked; the wallpaper page passes it to
 * ViewModelStoreProvider as the owner of the store.
 */
package app.wallpaper2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides the Fragment that owns the ViewModel store
 */
public final class FragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
