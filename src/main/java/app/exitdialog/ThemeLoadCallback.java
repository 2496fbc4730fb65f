/*
 * Handles the redeem dialog's theme list response. It unwraps ResultData, then ThemeList, then the
 * themes, and converts them to ThemeItems. If there are more than two themes and the "native"
 * provider has a cached BannerAd, it inserts an ad entry at index 2 and makes that row span the
 * full grid width. If the fragment is still added, it installs ThemeGridAdapter, shows the list
 * and hides the progress bar. If any step in the chain yields null, the method stops and the UI is
 * left unchanged.
 */
package app.exitdialog;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.Ad;
import ad.BannerAd;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ItemKt;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;

import databinding.RedeemDialogFragmentBinding;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import wk.CloseHelper;

import network.ApiClient;

public final class ThemeLoadCallback extends ApiClient.ResponseCallback  {

    /**
     * The owner's binding is touched only after isAdded checks, because the response can arrive
     * after the fragment has left its host.
     */
    public final RedeemDialogFragment owner;

    public ThemeLoadCallback(RedeemDialogFragment redeemDialogFragment) {
        this.owner = redeemDialogFragment;
    }

    @Override
    public final void onSuccess(Response httpResponse, Object object) {
        List<ThemeItem> list;
        ResultData resultData = (ResultData) object;
        if (resultData != null) {
            ThemeList themeList = (ThemeList) resultData.getData();
            if (themeList != null) {
                List<Theme> list2 = themeList.getThemes();
                // The converted list is assigned inside the condition, so the copy below runs only
                // when both the themes and the conversion result are non-null.
                if (list2 != null && (list = ItemKt.toThemeItems(list2)) != null) {
                    // The copy is typed for mixed items, so an ad entry can be inserted without
                    // touching the converted theme list.
                    ArrayList<Item> mutableList = new ArrayList<Item>();
                    mutableList.addAll(list);
                    // Example with three themes: the list becomes t0, t1, ad, t2. Requiring more
                    // than two themes guarantees that at least one theme follows the ad.
                    if (list.size() > 2) {
                        AdProvider adProvider = AdRegistry.INSTANCE.findConfig("native");
                        // Only an ad already cached by the provider is used; no ad is requested
                        // here, and if no provider is found there is no ad.
                        Ad ad = adProvider != null ? adProvider.getCachedAd() : null;
                        BannerAd bannerAd = null;
                        if (ad != null) {
                            // A cached ad that is not a BannerAd is skipped, with a warning logged
                            // only in debug mode.
                            if (ad instanceof BannerAd) {
                                bannerAd = (BannerAd) ad;
                            } else if (CloseHelper.debug) {
                                Log.w(CloseHelper.tag, "ads from native should be shown with show()");
                            }
                        }
                        if (bannerAd != null) {
                            mutableList.add(2, new NativeAdItem(bannerAd));
                            RedeemDialogFragment redeemDialogFragment = owner;
                            int i = RedeemDialogFragment.DEFAULT_INDEX;
                            if (redeemDialogFragment.isAdded()) {
                                // The span lookup is installed only when the RecyclerView uses a
                                // GridLayoutManager.
                                RecyclerView.LayoutManager layoutManager = ((RedeemDialogFragmentBinding) redeemDialogFragment.binding).appsRV.getLayoutManager();
                                if (layoutManager instanceof GridLayoutManager) {
                                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                                    int spanCount = gridLayoutManager.getSpanCount();
                                    // GridSpanLookup gives position 2 the full span count and
                                    // every other position one cell. For example, with 3 columns
                                    // the ad takes a whole row of 3 cells.
                                    gridLayoutManager.setSpanSizeLookup(new GridSpanLookup(spanCount));
                                }
                            }
                        }
                    }
                    RedeemDialogFragment redeemDialogFragment = owner;
                    int i2 = RedeemDialogFragment.DEFAULT_INDEX;
                    // If the fragment was removed while the request was in flight, the loaded list
                    // is dropped and no view is touched.
                    if (redeemDialogFragment.isAdded()) {
                        ThemeClickHandler onThemeItemClick = new ThemeClickHandler((RedeemDialogFragment) redeemDialogFragment);
                        ThemeGridAdapter themeGridAdapter = new ThemeGridAdapter(mutableList, onThemeItemClick);
                        ((RedeemDialogFragmentBinding) redeemDialogFragment.binding).appsRV.setAdapter(themeGridAdapter);
                        ((RedeemDialogFragmentBinding) redeemDialogFragment.binding).appsRV.setVisibility(View.VISIBLE);
                        ((RedeemDialogFragmentBinding) redeemDialogFragment.binding).loadingPB.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
