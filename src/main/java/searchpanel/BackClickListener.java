/*
 * Closes the search panel on a tap by asking the layout's presenter to hide the search.
 */
package searchpanel;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SearchLayout layout;

    public BackClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.presenter.hideSearch();
    }
}
