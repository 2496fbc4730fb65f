/*
 * Forwards each page selection from a ViewPager to the detail activity it was built with, calling
 * its onPageChanged with the selected position unchanged; scroll callbacks keep their empty
 * defaults.
 */
package app.detail;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.detail.DetailActivity;

public final class DetailPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DetailActivity activity;

    public DetailPageChangeListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        DetailActivity owner = activity;
        DetailActivity.Companion companion = DetailActivity.Companion;
        owner.onPageChanged(position);
    }
}
