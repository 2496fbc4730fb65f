/*
 * Subclasses supply createView. show records the parent and adds a freshly created view, and
 * detach undoes both before calling onDestroy.
 */
package overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A popup over the keyboard: show adds its view to a parent, detach removes and destroys it.
 */
public abstract class PopupBase {
    public View view;
    public ViewGroup parent;
    public String tag;

    public abstract View createView(Context context);

    public void onShow(String tag) {
        this.tag = tag;
    }

    public void onDestroy() {
    }

    public final void show(ViewGroup parent, String tag) {
        this.parent = parent;
        // A new view is made on every show, so nothing held in an earlier view carries over.
        view = createView(parent.getContext());
        parent.addView(view);
        onShow(tag);
    }

    public final void detach(ViewGroup parent) {
        // A popup already detached, or shown in a different parent, is left untouched and
        // onDestroy is skipped.
        if (view != null && view.getParent() == parent) {
            parent.removeView(view);
            view = null;
            this.parent = null;
            onDestroy();
        }
    }

    public final boolean isShowing() {
        return view != null && view.getParent() != null;
    }
}
