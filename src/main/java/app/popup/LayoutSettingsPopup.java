/*
 * Keyboard popup for layout settings. It inflates the layout with LatinIME.j rather than the
 * context argument, attaches a LayoutSettingsView to it, and logs a menu event each time the view
 * is created.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import overlay.PopupBase;
import panel.LayoutSettingsView;

public final class LayoutSettingsPopup extends PopupBase
{
	@Override

	public final View createView(Context context)
	{
		// The cast requires the layout's root to be a SettingsLinearLayout; any other root throws
		// ClassCastException.
		SettingsLinearLayout viw = (SettingsLinearLayout)View.inflate(LatinIME.j, R.layout.popup_layout, null);
		// The helper object is not stored; the popup keeps no reference to it.
		new LayoutSettingsView(LatinIME.j, viw);
		AppEventLogger.logEvent(context, "keyboard_menu_setting", "layout", "item");
		return viw;
	}
}
