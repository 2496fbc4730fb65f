/*
 * Toggles the float-size popup when its icon is clicked. If a FloatSizePopup is showing, it
 * restores the icon and dismisses the popup; otherwise it shows the popup through InputRootView.
 * Nothing happens while the popup anchor is missing or not attached to a window.
 */
package floatsize;

import android.view.View;
import android.widget.PopupWindow;

import popup.FloatSizePopup;
import popup.PopupItem;
import popup.PopupManager;

import com.ikeyboard.theme.panda.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import java.util.ArrayList;

import keyboardview.KeyboardViewProvider;

public final class FloatSizeClickListener implements View.OnClickListener {

    public final InputRootView inputRootView;

    public FloatSizeClickListener(InputRootView inputRootView) {
        this.inputRootView = inputRootView;
    }

    @Override
    public final void onClick(View view) {
        View anchorView = KeyboardViewProvider.getPopupAnchorView();
        // A null window token means the anchor is not attached to a window, so no popup can be
        // shown on it.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        ArrayList popups = PopupManager.instance.popups;
        // With no tracked popups there is nothing to dismiss, so the popup is shown at once.
        if (popups == null || popups.isEmpty()) {
            InputRootView.showFloatSizePopup(inputRootView, anchorView);
            return;
        }
        for (PopupItem popup : (ArrayList<PopupItem>) popups) {
            if (popup instanceof FloatSizePopup) {
                PopupWindow popupWindow = popup.popupWindow;
                boolean isShown = popupWindow == null ? false : popupWindow.isShowing();
                if (isShown) {
                    inputRootView.floatSizeIcon.setImageResource(R.drawable.img_float_size);
                    popup.dismiss();
                    return;
                }
                // Only the first FloatSizePopup is looked at. If the list has none, the size
                // popup is shown after the loop.
                InputRootView.showFloatSizePopup(inputRootView, anchorView);
                return;
            }
        }
        InputRootView.showFloatSizePopup(inputRootView, anchorView);
    }
}
