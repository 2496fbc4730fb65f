package adformat;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BannerAd;
import ad.InterstitialAd2;

/**
 * Shows a loaded ad of one platform: an embedded one in a container, a full-screen one over an
 * activity.
 */
public interface NativeAdFormat {
    BannerAd bindAd(ViewGroup container, BannerAd bannerAd);

    /**
     * The boolean reports whether the full-screen ad was shown.
     */
    boolean showAd(Activity activity, InterstitialAd2 interstitialAd);
}
