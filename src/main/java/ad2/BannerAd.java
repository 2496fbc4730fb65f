/*
 * Loads one banner through AppLovin MAX for the ad unit id and reports the outcome through the
 * inherited BaseAd callbacks. showAd builds a MaxAdView, attaches a listener, then starts the
 * load. On success the view goes to onSuccess wrapped in a BannerResult with the same oid and ad
 * unit. On failure the error message goes to onError.
 */
package ad2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import adunit.AdUnit;
import banner.BannerResult;
import ads.callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import helpers.StringBuilderHelper;
import maxlisteners.AdListenerAdapter;

public final class BannerAd extends BaseAd {
    
    public BannerAd(String oid, AdUnit adUnit, AdEventListener loadListener) {
        super(oid, adUnit, loadListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", loadListener, "adUnitListener");
    }

    @Override
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final MaxAdView view = new MaxAdView(this.adUnit.id, MaxAdFormat.BANNER, activity);
        view.setListener(new AdListenerAdapter() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                // Detaching the listener first keeps any later callback from this view from
                // reporting the same load twice.
                view.setListener(null);
                BannerAd banner = BannerAd.this;
                MaxAdView view2 = view;
                BannerAd bannerAd = BannerAd.this;
                banner.onSuccess(new BannerResult(view2, bannerAd.oid, bannerAd.adUnit));
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
                view.setListener(null);
                // A null error or null message becomes an empty string, because onError rejects
                // null.
                String message = maxError != null ? maxError.getMessage() : null;
                BannerAd.this.onError(message == null ? "" : message);
            }
        });
        view.loadAd();
        // Auto refresh is stopped right after the load request, so the view does not keep fetching
        // new banners on its own.
        view.stopAutoRefresh();
    }
}
