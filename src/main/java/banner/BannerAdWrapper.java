package banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;

import ad.BannerAd;
import adunit.AdUnit;

/**
 * A loaded AdMob banner view.
 */
public final class BannerAdWrapper extends BannerAd {
    public final AdView adView;

    public BannerAdWrapper(AdView adView, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.adView = adView;
    }

    @Override
    public void release() {
        adView.destroy();
    }

    @Override
    public void show(ViewGroup container) {
        // Emptied first so this ad is the only child of the container.
        container.removeAllViews();
        // A view can have only one parent; without detaching it, addView throws
        // IllegalStateException.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        container.addView(adView);
        adView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }
}
