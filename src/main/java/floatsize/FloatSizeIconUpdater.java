/*
 * When a popup is dismissed, sets the float-size icon back to its default image; it skips this
 * when the root view has no icon.
 */
package floatsize;

import popup.PopupController;

import com.ikeyboard.theme.panda.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

public final class FloatSizeIconUpdater implements PopupController.OnDismissListener {

    public final InputRootView inputRootView;

    public FloatSizeIconUpdater(InputRootView inputRootView) {
        this.inputRootView = inputRootView;
    }

    @Override
    public final void onDismiss() {
        if (inputRootView.floatSizeIcon != null) {
            inputRootView.floatSizeIcon.setImageResource(R.drawable.img_float_size);
        }
    }
}
