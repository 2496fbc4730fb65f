/*
 * Shows an AppLovin MAX native ad as a BannerAd. show clears the given container, detaches the ad
 * view from any earlier parent, sets a revenue listener on the loader and adds the view. release
 * hands the ad back to the loader's destroy.
 */
package nativead;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ad.BannerAd;

import adunit.AdUnit;

public final class NativeAdItem2 extends BannerAd {
    public final MaxAd ad;
    public final MaxNativeAdLoader adLoader;
    public final MaxNativeAdView adView;

    @Override
    public final void release() {
        this.adLoader.destroy(this.ad);
    }

    @Override
    public final void show(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
        ViewParent parent = this.adView.getParent();
        // A View can have only one parent, so without this detach addView below would throw
        // IllegalStateException when the ad is shown in a second container.
        if (parent != null && (parent instanceof ViewGroup)) {
            ((ViewGroup) parent).removeView(this.adView);
        }
        this.adLoader.setRevenueListener(new u3.RevenueDispatcher(this, 7));
        viewGroup.addView(this.adView);
        // The ad view and its container are both made visible.
        this.adView.setVisibility(View.VISIBLE);
        viewGroup.setVisibility(View.VISIBLE);
    }

    public NativeAdItem2(MaxNativeAdView adView, MaxNativeAdLoader adLoader, MaxAd maxAd, String adOid, AdUnit adUnit) {
        // adOid and adUnit go only to BannerAd, while the view, the loader and the ad are kept
        // here for show and release.
        super(adOid, adUnit);
        this.adView = adView;
        this.adLoader = adLoader;
        this.ad = maxAd;
    }
}
