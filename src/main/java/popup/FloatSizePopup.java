/*
 * Shows a two-choice popup under an anchor for placing the float keyboard. Each choice moves
 * root.floatKeyboardLayout through FloatViewUtil.applyFloatMargins, then reads the layout's new
 * left and bottom margins and saves both through FloatMarginHelper under the current orientation.
 * show inflates the popup layout, wires the two buttons and hands the content to PopupItem.show.
 */
package popup;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.ikeyboard.theme.panda.R;

import android.widget.RelativeLayout;

import floatlayout.FloatMarginHelper;
import floatlayout.FloatViewUtil;
import orientation.OrientationUtil;

/**
 * The float keyboard's position popup: put the keyboard in the centre of the screen or centred
 * at the bottom, and keep that position for this orientation.
 */
public final class FloatSizePopup extends PopupItem {
    public final InputRootView root;

    public FloatSizePopup(InputRootView root) {
        this.root = root;
    }

    public void show(View anchor) {
        View content = View.inflate(root.getContext(), R.layout.popup_float_size, null);
        // The centre button passes false and the bottom button passes true, so one method serves
        // both choices.
        content.findViewById(R.id.float_size_center).setOnClickListener(v -> place(false));
        content.findViewById(R.id.float_size_bottom).setOnClickListener(v -> place(true));
        show(anchor, content);
    }

    private void place(boolean bottom) {
        FloatViewUtil.applyFloatMargins(root.floatKeyboardLayout, bottom);
        // Read after applyFloatMargins, so the saved values are the margins the layout now has;
        // the cast expects the keyboard to sit in a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.floatKeyboardLayout.getLayoutParams();
        boolean portrait = OrientationUtil.isPortrait(root.getContext());
        FloatMarginHelper.saveFloatMargin(true, portrait, params.leftMargin);
        FloatMarginHelper.saveFloatMargin(false, portrait, params.bottomMargin);
    }
}
