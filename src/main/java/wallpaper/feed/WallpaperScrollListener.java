/*
 * Feeds the wallpaper grid with native ads and further pages as the user scrolls. When scrolling
 * settles, fully visible placeholders are replaced, in order, by ads taken from the native
 * provider, and a new native load is requested. Near the end of the list, each scroll posts the
 * fragment's loadData and also asks for a native ad. Both paths read the fragment's binding, and
 * the idle path also reads its items and adapter.
 */
package wallpaper.feed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;

import ad.Ad;
import ad.BannerAd;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import databinding.WallpaperListFragmentBinding;

import wk.CloseHelper;

public final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    public WallpaperScrollListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (fragment.isAdded()) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the swap runs only once scrolling has
            // stopped, and only while the fragment is attached.
            if (newState == 0) {
                BannerAd bannerAd;
                WallpaperListFragment fragment = this.fragment;
                WallpaperListFragment.Companion companion = WallpaperListFragment.Companion;
                Object obj = fragment.binding;
                Intrinsics.checkNotNull(obj);
                RecyclerView.LayoutManager layoutManager = ((WallpaperListFragmentBinding) obj).moreRV.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int first = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Only completely visible cells count. With nothing fully visible, both values
                    // are -1 and the loop runs once at -1, where getOrNull gives null.
                    int last = gridLayoutManager.findLastCompletelyVisibleItemPosition();

                    // Swap fully visible ad placeholders for loaded native ads
                    for (int p = first; p <= last; ++p) {

                        ArrayList<Item> items;
                        items = fragment.items;
                        if (items != null) {
                            // getOrNull returns null for a position outside the list, so an
                            // out-of-range index is skipped instead of throwing.
                            if (((Item)CollectionsKt.getOrNull(items, p)) instanceof AdPlaceholderItem) {
                                AdProvider provider = AdRegistry.INSTANCE.getProvider("native");
                                Ad ad;
                                if (provider != null) {
                                    ad = provider.getAd();
                                } else {
                                    ad = null;
                                }
                                if (ad != null) {
                                    // Only a BannerAd can fill a NativeAdItem; any other ad type
                                    // is treated as no ad, with a warning logged when
                                    // CloseHelper.debug is on.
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
                                // Without an ad the loop stops, so later placeholders wait for
                                // another idle event. For example, with placeholders at 4 and 10,
                                // if the provider yields one ad and then null, 4 is filled and the
                                // loop stops at 10.
                                if (bannerAd == null) {
                                    break;
                                } else {
                                    items = fragment.items;
                                    if (items != null) {
                                        // The placeholder is replaced in place in the shared list,
                                        // so positions and the list size stay the same and
                                        // notifyItemChanged is enough.
                                        items.set(p, new NativeAdItem(bannerAd));
                                        RecyclerView.Adapter adapter = fragment.wallpaperAdapter;
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(p);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
                                            throw null;
                                        }
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("items");
                                        throw null;
                                    }
                                }
                            }
                            if (p == last) {
                                break;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("items");
                            throw null;
                        }
                    }
                }
                FragmentActivity fragmentActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                // A fresh native load is requested on every idle event, whether or not any
                // placeholder was filled.
                AdRegistry.INSTANCE.load(fragmentActivity, "native", null);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object layoutManager;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        // Only react when the last visible item is close to the end of the list
        if (((GridLayoutManager)layoutManager).getSpanCount() * 2 + ((GridLayoutManager)layoutManager).getChildCount() + ((GridLayoutManager)layoutManager).findLastVisibleItemPosition() < ((GridLayoutManager)layoutManager).getItemCount()) {
            return;
        }
        WallpaperListFragment fragment = this.fragment;
        WallpaperListFragment.Companion companion = WallpaperListFragment.Companion;
        Object obj = fragment.binding;
        Intrinsics.checkNotNull(obj);
        RecyclerView recyclerView2 = ((WallpaperListFragmentBinding) obj).moreRV;
        // loadData is posted to run after the current scroll callback rather than inside it, and
        // this happens on every scroll event past the threshold.
        recyclerView2.post(fragment::loadData);
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdRegistry.INSTANCE.load(requireActivity, "native", null);
    }

    public final WallpaperListFragment fragment;
}
