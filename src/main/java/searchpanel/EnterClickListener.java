/*
 * Submits the current search on a tap through the layout's presenter, which reads the field's
 * text.
 */
package searchpanel;

import android.view.View;

public final class EnterClickListener implements View.OnClickListener {
    public final SearchLayout layout;

    public EnterClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.presenter.onSearchSubmit();
    }
}
