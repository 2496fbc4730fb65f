/*
 * Empties the search field on a tap, the same as the left-to-right clear button.
 */
package searchpanel;

import android.view.View;

public final class RtlClearClickListener implements View.OnClickListener {
    public final SearchLayout layout;

    public RtlClearClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.searchEditText.setText("");
    }
}
