/*
 * Reacts to the clipboard enable switch in ClipboardPanel. Turning it on re-enables the clear icon
 * and restores full alpha. If the panel has bound its clipboard manager, it then toggles the guide
 * by its current visibility, so a visible guide is hidden and otherwise showGuide runs. Finally it
 * stores the new state under "pref_clip_switch".
 */
package clipboard.panel;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.util.PreferenceHelper;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.plugin.manager.App;

public final class ClipboardSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ClipboardPanel panel;

    public ClipboardSwitchCheckListener(ClipboardPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClipboardPanel panel = this.panel;
        // Event parameters are assembled here but no event is sent.
        String eventName = AppEventLogger.eventName;
        Bundle bundle = new Bundle();
        bundle.putString("pkgName", App.getContext().getPackageName());
        bundle.putString("themeVersion", "20180126");
        bundle.putString("state", isChecked ? "on" : "off");
        if (isChecked) {
            panel.clearIcon.setEnabled(true);
            panel.clearIcon.setAlpha(1.0F);
        }
        // The guide toggle and the saved setting both wait until createView has set
        // clipboardManager; before that, only the icon update runs.
        if (panel.clipboardManager != null) {
            View guideView = panel.guideView;
            // The toggle follows the guide's visibility, not isChecked. For example, switching on
            // while the guide is visible hides it, and switching off while it is hidden calls
            // showGuide again.
            if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
                panel.guideView.setVisibility(View.GONE);
            } else {
                panel.showGuide();
            }
            PreferenceHelper.putBoolean("pref_clip_switch", isChecked);
        }
    }
}
