/*
 * Click listener that finishes the CategoryThemesActivity it was built with, whatever view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.bralerix.ui.CategoryThemesActivity;

public final class CategoryThemesBackListener implements View.OnClickListener {
    public final CategoryThemesActivity activity;

    public CategoryThemesBackListener(CategoryThemesActivity categoryThemesActivity) {
        this.activity = categoryThemesActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
