/*
 * Wraps the content in a wrap-content PopupWindow shown as a drop-down under the anchor. While it
 * shows, the item sits in PopupManager's list. The window's dismiss listener removes it from that
 * list and then runs the optional dismissListener.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A keyboard popup window over an anchor; PopupManager lists it while it shows.
 */
public class PopupItem extends PopupController {
    public PopupWindow popupWindow;

    public void show(View anchor, View content) {
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(() -> {
            PopupManager.instance.popups.remove(this);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        // Added before showAsDropDown, so the item is already listed by the time the window is up.
        PopupManager.instance.popups.add(this);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Does nothing before the first show.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
