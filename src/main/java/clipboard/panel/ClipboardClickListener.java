/*
 * Serves two clicks in ClipboardPanel, chosen by mode: mode 0 hides the first-run tip and, if the
 * switch tip is still pending, posts showSwitchTip on the root view; any other mode dismisses the
 * panel's popup.
 */
package clipboard.panel;

import android.view.View;

public final class ClipboardClickListener implements View.OnClickListener {

    public final int mode;
    public final ClipboardPanel panel;

    public ClipboardClickListener(ClipboardPanel panel, int mode) {
        this.mode = mode;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                ClipboardPanel p = this.panel;
                p.tipView.setVisibility(View.GONE);
                if (p.tipPending) {
                    // Posting runs the bubble on a later pass of the UI loop, after the click and
                    // the tip's visibility change have been handled.
                    p.rootView.post(() -> ClipboardPanel.showSwitchTip(p));
                }
                return;
            }
            default:
                this.panel.dismissPopup();
                return;
        }
    }
}
