/*
 * Attaches a subclass's view to a container and removes it again: show builds the view through
 * createView and adds it, and hide tears it down through the subclass hooks, then forgets the
 * container.
 */
package floating;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A panel floating over the keyboard: show adds its view to the keyboard's container, hide
 * removes it.
 */
public abstract class FloatingPanel {
    public View panelView;
    public ViewGroup parent;

    @NonNull
    public abstract View createView(@NonNull ViewGroup root);

    public abstract boolean isViewShown();

    public abstract boolean dismissPopupIfShowing();

    public void onDetachListener() {
    }

    public void onHide() {
    }

    public void onDestroy() {
    }

    public final void show(ViewGroup root) {
        parent = root;
        panelView = createView(root);
        root.addView(panelView);
    }

    public final void hide() {
        // parent doubles as the shown flag, so hide before show, or a second hide, does nothing.
        if (parent == null) {
            return;
        }
        // onHide and onDetachListener run while the view is still attached, and onDestroy runs
        // only after it is removed and parent is cleared.
        onHide();
        onDetachListener();
        parent.removeView(panelView);
        parent = null;
        onDestroy();
    }
}
