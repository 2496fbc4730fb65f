package tortaren;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.tortaren.DiyThemeSaveActivity;

/**
 * Applies a color from LiveData to the save screen preview. The mode is fixed when the observer is
 * built.
 */
public final class ColorObserver implements Observer {

    public final int mode;
    public final DiyThemeSaveActivity activity;

    public ColorObserver(DiyThemeSaveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // mode 0 colors the dividers, any other mode the function keys
        switch (mode) {
            case 0: {
                Integer dividerColor = (Integer) obj;
                // Any non-zero color is painted on every divider and the main divider, and all are
                // made visible.
                if (dividerColor == null || dividerColor != 0) {
                    View[] dividers = activity.mPreviewHolder.dividers;
                    for (View divider : dividers) {
                        divider.setBackgroundColor(dividerColor);
                        divider.setVisibility(View.VISIBLE);
                    }
                    activity.mPreviewHolder.mainDivider.setBackgroundColor(dividerColor);
                    activity.mPreviewHolder.mainDivider.setVisibility(View.VISIBLE);
                } else {
                    // a color of 0 hides the dividers
                    View[] dividers = activity.mPreviewHolder.dividers;
                    for (View divider : dividers) {
                        // Invisible, not gone, so the dividers keep their layout space.
                        divider.setVisibility(View.INVISIBLE);
                    }
                    activity.mPreviewHolder.mainDivider.setBackgroundColor(0);
                }
                return;
            }
            default: {
                Integer functionKeysColor = (Integer) obj;
                View[] functionKeys = activity.mPreviewHolder.functionKeys;
                for (View functionKey : functionKeys) {
                    functionKey.setBackgroundColor(functionKeysColor);
                }
                return;
            }
        }
    }
}
