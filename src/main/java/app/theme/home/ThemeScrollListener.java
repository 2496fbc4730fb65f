/*
 * Listens to scrolling on the theme grid of ThemeHomeFragment2. When scrolling stops, it walks the
 * completely visible positions and swaps ad placeholders for a NativeAdItem wrapping the cached
 * native banner ad. It does this by writing a copied list to the view model's items LiveData, then
 * asks the ad registry to show the native ad. While scrolling, it posts a task to the list once
 * the visible range nears the end.
 */
package app.theme.home;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.Ad;
import ad.BannerAd;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.NativeAdItem;

import databinding.RecyclerBinding;

import java.util.ArrayList;
import java.util.List;

import wk.CloseHelper;

import tasks.IndexedRunnable;

public final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeHomeFragment2 fragment;

    public ThemeScrollListener(ThemeHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Scroll callbacks can arrive after the fragment is detached; returning here keeps the
        // binding and view model from being touched then.
        if (!this.fragment.isAdded()) {
            return;
        }
        // Ad replacement and showing happen only once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ThemeHomeFragment2 homeFragment = this.fragment;
            RecyclerView.LayoutManager layoutManager = ((RecyclerBinding) homeFragment.binding).recyclerList.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Both are -1 when no item is completely visible. The loop then runs once with
                // position -1, fails the bounds check, and breaks because position equals
                // lastPosition.
                int position = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                int lastPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                if (position <= lastPosition) {
                    // Replace visible ad placeholders with the cached native ad
                    while (true) {
                        if (position >= 0 && position < homeFragment.adapter.getItemCount() && homeFragment.adapter.items.get(position) instanceof AdPlaceholderItem) {
                            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("native");
                            Ad ad = adProvider != null ? adProvider.getCachedAd() : null;
                            BannerAd bannerAd;
                            if (ad != null) {
                                if (ad instanceof BannerAd) {
                                    bannerAd = (BannerAd) ad;
                                } else {
                                    if (CloseHelper.debug) {
                                        Log.w(CloseHelper.tag, "ads from native should be shown with show()");
                                    }
                                    bannerAd = null;
                                }
                            } else {
                                bannerAd = null;
                            }
                            // With no cached ad, or one that isn't a BannerAd, the whole scan ends
                            // and later placeholders stay until the next idle state.
                            if (bannerAd == null) {
                                break;
                            }
                            ThemeListViewModel model = homeFragment.getViewModel();
                            NativeAdItem item = new NativeAdItem(bannerAd);
                            // getValue is read again for each placeholder, so earlier swaps in the
                            // same pass are kept. Each swap sets a new list rather than changing
                            // the old one.
                            List value = model.getItemsLiveData().getValue();
                            if (value != null && position >= 0 && position < value.size()) {
                                ArrayList list = new ArrayList<>(value);
                                list.set(position, item);
                                model.getItemsLiveData().setValue(list);
                            }
                        }
                        if (position == lastPosition) {
                            break;
                        } else {
                            position++;
                        }
                    }
                }
            }
            // Runs on every idle state, even when nothing was replaced or the manager isn't a
            // grid.
            FragmentActivity activity = homeFragment.getActivity();
            if (activity != null) {
                AdRegistry.INSTANCE.show(activity, "native", null);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager || (layoutManager instanceof LinearLayoutManager)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Fires when the child count plus the last visible position reaches the item count.
            // For example, 6 children with last position 14 of 20 items gives 20 >= 20. It can
            // fire on every scroll event near the end.
            if (linearLayoutManager.getChildCount() + linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                ThemeHomeFragment2 homeFragment = this.fragment;
                RecyclerView recyclerList = ((RecyclerBinding) homeFragment.binding).recyclerList;
                // post runs the task after this scroll callback rather than inline.
                recyclerList.post(new IndexedRunnable(homeFragment, 7));
            }
        }
    }
}
