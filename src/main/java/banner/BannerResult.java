package banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.ads.MaxAdView;

import ad.BannerAd;
import adunit.AdUnit;

/**
 * A loaded MAX banner or MREC view.
 */
public final class BannerResult extends BannerAd {
    public final MaxAdView adView;

    public BannerResult(MaxAdView adView, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.adView = adView;
    }

    @Override
    public void release() {
        adView.destroy();
    }

    @Override
    public void show(ViewGroup container) {
        // Clears the container so only this banner shows in it.
        container.removeAllViews();
        // The banner may still sit in an earlier container, and addView throws
        // IllegalStateException unless it is detached first.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        container.addView(adView);
        adView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }
}
