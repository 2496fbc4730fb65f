package bg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard comes up over the view or goes away: the view's visible
 * height shrinking by more than a navigation bar means the keyboard is shown.
 */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int navigationBarHeight;
    public final List<KeyboardLayoutListener> listeners = new ArrayList<>();
    public boolean shown;

    public interface KeyboardLayoutListener {
        void onLayoutShown();

        void onLayoutHidden();
    }

    public KeyboardLayoutHelper(View view, int navigationBarHeight) {
        this.view = view;
        this.navigationBarHeight = navigationBarHeight;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        // Height of the root view below the visible frame, which is the keyboard plus the
        // navigation bar while the keyboard is up.
        int covered = view.getRootView().getHeight() - visible.bottom;
        // Threshold is the bar plus 100dp. For example, at density 3 with a 144px bar it is 444px,
        // so a 900px cover counts as shown.
        boolean nowShown = covered > navigationBarHeight + view.getResources().getDisplayMetrics().density * 100;
        // Only changes are reported; repeated layouts in the same state call no listener.
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        // Iterates a copy so a listener may add or remove listeners during the callback.
        for (KeyboardLayoutListener listener : new ArrayList<>(listeners)) {
            if (nowShown) {
                listener.onLayoutShown();
            } else {
                listener.onLayoutHidden();
            }
        }
    }
}
