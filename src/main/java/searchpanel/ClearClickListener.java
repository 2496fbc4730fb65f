/*
 * Empties the search field on a tap, leaving the panel and its history in place.
 */
package searchpanel;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final SearchLayout layout;

    public ClearClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.searchEditText.setText("");
    }
}
