/*
 * Drag state of the floating keyboard. The bounds are static and shared by all instances, while
 * each instance keeps its own touch-down point, offset and moved flag. hideProgress resets a
 * BothLineProgress and clears the manager's busy flag.
 */
package floatlayout;

import android.view.View;
import android.view.ViewGroup;

import com.bralerix.floatingkbd.BothLineProgress;

import reactive.Releasable;

public final class FloatProgressState {

    public static int leftBound;
    public static int rightBound;
    public static int topBound;
    public static int bottomBound;

    public float downX;
    public float downY;
    public int offsetX;
    public int offsetY;
    public boolean moved;

    public FloatProgressState() {
        offsetX = 0;
        offsetY = 0;
        moved = false;
    }

    public final void hideProgress(BothLineProgress progress) {
        // Only a bar that is showing is reset, so repeat calls do nothing: the subscription is
        // disposed and cleared, the width set to 0, the view hidden, and then the showing and busy
        // flags are cleared.
        if (progress.showing.get()) {
            Releasable disposable = progress.disposable;
            if (disposable != null) {
                disposable.dispose();
                progress.disposable = null;
            }
            progress.progressValue = 0f;
            ViewGroup.LayoutParams layoutParams = progress.layoutParams;
            if (layoutParams != null && layoutParams.width != 0.0f) {
                layoutParams.width = (int) 0.0f;
                progress.setLayoutParams(layoutParams);
            }
            progress.setVisibility(View.GONE);
            progress.showing.set(false);
            FloatKeyboardManager.getInstance().setBusy(false);
        }
    }
}
