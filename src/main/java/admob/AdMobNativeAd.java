package admob;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ad.BannerAd;
import adunit.AdUnit;

/**
 * A loaded AdMob native ad, shown in a NativeAdView.
 */
public final class AdMobNativeAd extends BannerAd {
    public final NativeAd nativeAd;

    public AdMobNativeAd(NativeAd nativeAd, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.nativeAd = nativeAd;
    }

    @Override
    public void release() {
        nativeAd.destroy();
    }

    @Override
    public void show(ViewGroup container) {
        NativeAdView adView = new NativeAdView(container.getContext());
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(0);
    }
}
