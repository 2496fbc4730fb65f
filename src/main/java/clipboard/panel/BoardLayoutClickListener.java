/*
 * Handles clicks with two shared instances chosen by mode: NOOP (mode 0) takes the click and does
 * nothing, while any other mode, such as OPEN_BOARD_LAYOUT, shows the font selector bar and
 * switches the board type to BOARD_LAYOUT.
 */
package clipboard.panel;

import android.view.View;

import app.utils.AppUtils;

import board.BoardType;

import app.keyboard.FlagStore;

public final class BoardLayoutClickListener implements View.OnClickListener {

    /**
     * ClipboardPanel.showGuide attaches this to the guide overlay, so the overlay takes taps
     * itself and does nothing with them.
     */
    public static final BoardLayoutClickListener NOOP = new BoardLayoutClickListener(0);
    public static final BoardLayoutClickListener OPEN_BOARD_LAYOUT = new BoardLayoutClickListener(1);

    public final int mode;

    public BoardLayoutClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 is special; every other value falls to the default branch.
        switch (mode) {
            case 0:
                return;
            default:
                AppUtils.showFontSelectorBar();
                FlagStore.setBoardType(BoardType.BOARD_LAYOUT, null);
                return;
        }
    }
}
