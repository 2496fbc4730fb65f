package com.google.android.exoplayer2.ui;

import android.view.View;

import com.bralerix.data.model.ApplySucceedItem;

import app.keyboard.board.BoardThemeModule;
import app.theme.hot.HotThemeFragment;
import clipboard.panel.ClipboardPanel;

/**
 * The app's own click listener, made with a kind that picks the branch and the type target is cast to.
 */
public final class KindClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public KindClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Unlisted kinds do nothing. Each listed kind expects its own target type.
        switch (kind) {
            case 2: {
                // the theme board's theme button shows or hides its quick-theme popup
                BoardThemeModule m = (BoardThemeModule) target;
                // Toggles the popup: detached while showing, shown otherwise.
                if (m.layoutState.isShowing()) {
                    m.layoutState.detach(m.popContainer);
                } else {
                    // The title is read at tap time, so the popup gets the current text.
                    m.layoutState.show(m.popContainer, m.titleView.getText().toString());
                }
                break;
            }
            case 3:
                // the clipboard guide's "turn on" button checks the enable switch, whose listener hides the guide
                ((ClipboardPanel) target).switchCheckBox.setChecked(true);
                break;
            case 6:
                // the OK button of the "applied" row runs the row's action
                ((ApplySucceedItem) target).getOnClick().invoke();
                break;
            case 11:
                // the retry button of the hot / daily list's empty view loads the list again
                ((HotThemeFragment) target).loadHotThemes();
                break;
            default:
                break;
        }
    }
}
