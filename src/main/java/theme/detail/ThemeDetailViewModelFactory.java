/*
 * Builds the theme detail view model from the intent it was given, so the screen's model receives
 * the launch extras through its constructor.
 */
package theme.detail;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailViewModelFactory implements ViewModelProvider.Factory {

    public final Intent intent;

    public ThemeDetailViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Ignores modelClass and always returns a ThemeDetailViewModel cast to T.
        return (T) new ThemeDetailViewModel(intent);
    }
}
