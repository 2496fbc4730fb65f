/*
 * Quick theme popup. createView inflates the layout, builds a QuickThemeView with LatinIME.j and
 * passes it the current themeName. onDestroy detaches that view from ThemeManager.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import overlay.PopupBase;
import panel.QuickThemeView;
import app.permission.ThemeManager;

public final class QuickThemePopup extends PopupBase
{
	public QuickThemeView quickThemeView;
	/**
	 * Copied into the view only in createView, so it must be set before then; later changes do not
	 * reach the view.
	 */
	public String themeName;

	@Override

	public final View createView(Context context)
	{
		LatinIME ime = LatinIME.j;
		View viw = View.inflate(context, R.layout.popup_quick_theme_new, null);
		this.quickThemeView = new QuickThemeView(context, viw, ime);
		this.quickThemeView.themeName = this.themeName;
		return viw;
	}

	@Override

	public final void onDestroy()
	{
		super.onDestroy();
		// Null if createView never ran, in which case there is nothing to detach.
		if (this.quickThemeView != null) {
		    ThemeManager.Companion.instance.detach(this.quickThemeView);
        }
	}
}
