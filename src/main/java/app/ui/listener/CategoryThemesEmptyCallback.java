/*
 * EmptyLayout callback that, once the empty-state layout is inflated, stores its title and button
 * views on the activity and makes the button retry loading. The inflated view must contain
 * empty_title and empty_btn. onShow and onHide do nothing.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.panda.R;
import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.widget.EmptyLayout;

public final class CategoryThemesEmptyCallback implements EmptyLayout.Callback {
    public final CategoryThemesActivity activity;

    public CategoryThemesEmptyCallback(CategoryThemesActivity categoryThemesActivity) {
        this.activity = categoryThemesActivity;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onInflate(View view) {
        activity.emptyTitle = (TextView) view.findViewById(R.id.empty_title);
        activity.emptyButton = (TextView) view.findViewById(R.id.empty_btn);
        activity.emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Empty and error states are switched off before loading is turned on, then
                // loadThemes fetches again for the activity's current categoryKey.
                CategoryThemesEmptyCallback.this.activity.emptyLayout.showEmpty(false);
                CategoryThemesEmptyCallback.this.activity.emptyLayout.showError(false);
                CategoryThemesEmptyCallback.this.activity.emptyLayout.showLoading(true);
                CategoryThemesActivity themesActivity = CategoryThemesEmptyCallback.this.activity;
                themesActivity.loadThemes(themesActivity.categoryKey);
            }
        });
    }
}
