/*
 * Click listener that finishes the CategoryListActivity it was built with, whatever view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.bralerix.ui.CategoryListActivity;

public final class CategoryListBackListener implements View.OnClickListener {
    public final CategoryListActivity activity;

    public CategoryListBackListener(CategoryListActivity categoryListActivity) {
        this.activity = categoryListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
