/*
 * Holds the detail page item list and a loading flag as LiveData, and fills an ad slot in that
 * list once a native ad arrives. The inner listener reacts to load callbacks from the provider
 * registered under native2: when the current list holds no native ad item yet, it takes the
 * provider's cached ad, swaps it into the first placeholder item of a copied list and publishes
 * the copy. onCleared detaches the listener from that provider and clears adRequested.
 */
package app.detail;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ad.Ad;
import ad.BannerAd;

import ads.callback.AdLoadListener;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import app.ads.DeviceUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import wk.CloseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class DetailViewModel extends ViewModel {
    public boolean adRequested;
    public boolean autoLoad = true;
    public int nativeAdCount;
    public final MutableLiveData<List<Item>> itemsLiveData = new MutableLiveData<>();
    /**
     * items and loadingState are the same objects as itemsLiveData and loadingLiveData, so
     * observers of either name see the same updates.
     */
    public final MutableLiveData<List<Item>> items = itemsLiveData;
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = loadingLiveData;
    public boolean loading;
    public boolean refreshing;
    /**
     * A single instance per view model, so the same object can be passed to removeListener in
     * onCleared.
     */
    public final DetailViewModel.NativeAdListener adListener = new DetailViewModel.NativeAdListener();
    public Wallpaper wallpaper;

    @Override
    public final void onCleared() {
        DetailViewModel.NativeAdListener listener = this.adListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        // If no provider is registered under native2, the removal is simply skipped.
        AdProvider provider = AdRegistry.INSTANCE.findConfig("native2");
        if (provider != null) {
            provider.removeListener(listener);
        }
        this.adRequested = false;
        super.onCleared();
    }

    /**
     * A helper class that listens to native ad load callbacks
     * and merges loaded native ads to the detail page items.
     */
    public final class NativeAdListener implements AdLoadListener {
        @Override
        public final void onAdLoadError(String oid, String error) {
            AdLoadListener.AdListenerKt.checkLoadArgs(oid, error);
        }

        @Override
        public final void onAdLoadStarted(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdLoaded(String oid) {
            Ad ad;
            Intrinsics.checkNotNullParameter(oid, "oid");
            // Nothing happens until a list has been set; a null value means no items were
            // published yet.
            List<Item> value = itemsLiveData.getValue();
            if (value != null) {
                int adCount = 0;
                if (!value.isEmpty()) {
                    Iterator<Item> it = value.iterator();
                    while (it.hasNext()) {
                        Item item = it.next();
                        boolean isNativeAd = item instanceof NativeAdItem;
                        // Counts NativeAdItem entries; the negative check guards against int
                        // overflow of the counter.
                        if (isNativeAd && (adCount = adCount + 1) < 0) {
                            DeviceUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Only a list with no native ad yet is changed, so repeated load callbacks do not
                // replace an ad already placed.
                if (adCount <= 0) {
                    // Works on a copy so the list held by the LiveData is not modified in place
                    // and observers receive a new list.
                    List<Item> copy = CollectionsKt.toMutableList((java.util.Collection<Item>) value);
                    AdProvider provider = AdRegistry.INSTANCE.findConfig("native2");
                    if (provider != null) {
                        ad = provider.getCachedAd();
                    } else {
                        ad = null;
                    }
                    BannerAd bannerAd = null;
                    if (ad != null) {
                        // Only BannerAd instances can be placed in the list; any other ad type is
                        // left out and only logged when CloseHelper logging is on.
                        if (ad instanceof BannerAd) {
                            bannerAd = (BannerAd) ad;
                        } else if (CloseHelper.logEnabled) {
                            Log.w(CloseHelper.logTag, "ads from native2 should be shown with show()");
                        }
                        if (bannerAd != null) {
                            AdPlaceholderItem adPlaceholderItem = AdPlaceholderItem.INSTANCE;
                            ArrayList arrayList = (ArrayList)copy;
                            // Only the first placeholder is replaced; if there is none, the copy
                            // is still published unchanged.
                            int indexOf = arrayList.indexOf(adPlaceholderItem);
                            if (indexOf != -1) {
                                arrayList.set(indexOf, new NativeAdItem(bannerAd));
                            }
                            itemsLiveData.setValue(copy);
                        }
                    }
                }
            }
        }

        /**
         * The remaining callbacks only check their arguments.
         */
        @Override
        public final void onAdShowed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdFailedToShow(String oid, String reason) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onRewardEarned(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public final void onAdClosed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }
    }
}
