/*
 * Drives ad filling and paging for the wallpaper grid in ZaldaDexActivity. When scrolling stops,
 * it swaps completely visible AdPlaceholderItem entries in activity.items for NativeAdItem entries
 * built from the cached "native2" ad, notifies wallpaperAdapter of each change, and then asks
 * AdRegistry to show "native2". While scrolling, it posts activity.loadMore once the last visible
 * position comes within a margin of the end. The placeholder swap and the paging apply only to a
 * GridLayoutManager.
 */
package app.zaldadex;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.ui.result.ZaldaDexActivity;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import ad.Ad;
import ad.BannerAd;

import kotlin.collections.CollectionsKt;

import databinding.WallpaperResultBinding;

import wk.CloseHelper;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {

    public final ZaldaDexActivity activity;

    public WallpaperScrollListener(ZaldaDexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A finishing activity gets no further ad work.
        if (activity.isFinishing()) {
            return;
        }
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this runs only when scrolling settles.
        if (newState == 0) {
            RecyclerView.LayoutManager manager = ((WallpaperResultBinding) activity.getBinding()).recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                int first = ((GridLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                int last = ((GridLayoutManager) manager).findLastCompletelyVisibleItemPosition();
                // With nothing completely visible, both positions are -1, so the loop runs once;
                // getOrNull returns null for -1, so nothing is replaced.
                if (first <= last) {
                    while (true) {
                        // getOrNull returns null for an out-of-range position instead of throwing.
                        Item item = CollectionsKt.getOrNull(activity.items, first);
                        if (item instanceof AdPlaceholderItem) {
                            AdProvider adProvider = AdRegistry.INSTANCE.findConfig("native2");
                            Ad ad = adProvider != null ? adProvider.getCachedAd() : null;
                            BannerAd adUnit;
                            adUnit = null;

                            if (ad != null) {
                                // Only a BannerAd can be wrapped in a NativeAdItem; any other ad
                                // type is skipped, with a warning when CloseHelper.debug is set.
                                if (ad instanceof BannerAd) {
                                    adUnit = (BannerAd) ad;
                                } else {
                                    if (CloseHelper.debug) {
                                        Log.w(CloseHelper.tag, "ads from native2 should be shown with show()");
                                    }
                                    adUnit = null;
                                }
                            }

                            // stop filling placeholders once no ad is available
                            if (adUnit == null) {
                                break;
                            }

                            NativeAdItem adItem = new NativeAdItem(adUnit);
                            // Items are replaced in place, so positions and the span lookup stay
                            // aligned, and notifyItemChanged rebinds only that cell.
                            activity.items.set(first, adItem);
                            RecyclerView.Adapter adapter = activity.wallpaperAdapter;
                            adapter.notifyItemChanged(first);
                        }

                        if (first == last) {
                            break;
                        }

                        ++first;
                    }
                }
            }

            // Runs on every idle state, even when no placeholder was filled or the manager is not
            // a grid.
            AdRegistry.INSTANCE.show(activity, "native2", null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        // Example: 10 children, last visible position 25 and a span count of 2 give 10 + 25 + 4 =
        // 39, so loading starts once the list holds 39 items or fewer. The load is posted to the
        // RecyclerView, so it runs after this scroll callback rather than inside it, and it can be
        // posted on several consecutive scroll events.
        if (((GridLayoutManager) manager).getChildCount() + ((GridLayoutManager) manager).findLastVisibleItemPosition() + ((GridLayoutManager) manager).getSpanCount() * 2 >= ((GridLayoutManager) manager).getItemCount()) {
            ((WallpaperResultBinding) activity.getBinding()).recyclerView.post(activity::loadMore);
            AdRegistry.INSTANCE.show(activity, "native2", null);
        }

    }
}
