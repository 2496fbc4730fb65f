/*
 * Closes the search panel on a tap by asking the layout's presenter to hide it, the same as the
 * left-to-right back button.
 */
package searchpanel;

import android.view.View;

public final class RtlBackClickListener implements View.OnClickListener {
    public final SearchLayout layout;

    public RtlBackClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.presenter.hideSearch();
    }
}
