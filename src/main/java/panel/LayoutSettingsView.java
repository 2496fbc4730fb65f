package panel;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;
import com.ikeyboard.theme.panda.R;

import app.tensor.FloatModeChecker;
import floatlayout.FloatKeyboardManager;

/**
 * The layout-settings popup's content: the float keyboard switch, selected while float mode is
 * on in this orientation.
 */
public final class LayoutSettingsView {
    public LayoutSettingsView(LatinIME ime, SettingsLinearLayout root) {
        View floatSwitch = root.findViewById(R.id.layout_float);
        floatSwitch.setSelected(FloatModeChecker.isFloatModeEnabled());
        floatSwitch.setOnClickListener(v -> {
            // Reads the current mode instead of the view's selected flag, so a mode changed
            // elsewhere still flips the right way.
            boolean on = !FloatModeChecker.isFloatModeEnabled();
            FloatKeyboardManager.getInstance().setFloatMode(on);
            v.setSelected(on);
        });
    }
}
