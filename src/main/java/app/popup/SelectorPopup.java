/*
 * Popup that inflates the selector layout and attaches a SelectorView to it, keeping no reference
 * to that view.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.ikeyboard.theme.panda.R;

import overlay.PopupBase;
import panel.SelectorView;

public final class SelectorPopup extends PopupBase
{
	@Override

	public final View createView(Context context)
	{
		View viw = View.inflate(context, R.layout.popup_selector, null);
        new SelectorView(context, viw);
		return viw;
	}
}
