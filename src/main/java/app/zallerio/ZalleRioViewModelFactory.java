/*
 * Supplies a ViewModelProvider with a view model built from the stored Intent.
 */
package app.zallerio;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.sticker.Sticker2ContentViewModel;

/**
 * Builds the view model chosen by type: 0 gives ZalleRioViewModel, every other value gives
 * Sticker2ContentViewModel.
 */
public final class ZalleRioViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;
    public final int type;

    public ZalleRioViewModelFactory(Intent intent, int i) {
        this.type = i;
        // Both branches store the same Intent, so type only matters in create.
        if (i != 1) {
            this.intent = intent;
        } else {
            this.intent = intent;
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is ignored, so the returned class depends only on the type given at
        // construction, even if the caller asked for another class.
        switch (this.type) {
            case 0:
                return new ZalleRioViewModel(this.intent);
            default:
                return new Sticker2ContentViewModel(this.intent);
        }
    }
}
