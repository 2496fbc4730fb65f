/*
 * Observer that applies an emitted Drawable to the DIY theme save screen's preview, choosing the
 * target by the mode fixed at construction.
 */
package tortaren;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

public final class PreviewDrawableObserver implements Observer {

    public final int mode;
    public final DiyThemeSaveActivity activity;

    public PreviewDrawableObserver(DiyThemeSaveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // mode 0 sets the keyboard background, any other mode the function keys
        switch (mode) {
            case 0: {
                Drawable bgImage = (Drawable) obj;
                // A null drawable is skipped, leaving whatever background was set before.
                if (bgImage != null) {
                    activity.mPreviewHolder.background.setBackground(bgImage);
                }
                return;
            }
            default: {
                Drawable functionKeys = (Drawable) obj;
                // Null leaves every function key unchanged; otherwise each view receives the very
                // same Drawable object.
                if (functionKeys != null) {
                    View[] functionKeysViews = activity.mPreviewHolder.functionKeys;
                    for (View view : functionKeysViews) {
                        view.setBackground(functionKeys);
                    }
                }
                return;
            }
        }
    }
}
