/*
 * Lets a ViewModelProvider build SoundTryViewModel from the Intent held here, as that view model
 * has no no-argument constructor. create checks modelClass only for null and always returns
 * SoundTryViewModel.
 */
package sound;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SoundTryViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;

    public SoundTryViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new SoundTryViewModel(intent);
    }
}
