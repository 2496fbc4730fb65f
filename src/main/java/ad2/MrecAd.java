/*
 * Loads a medium rectangle ad through AppLovin MAX with the same steps as the banner loader, but
 * using MaxAdFormat.MREC. The listener clears itself on either outcome. Success wraps the view in
 * a BannerResult for onSuccess, and failure forwards the error message to onError.
 */
package ad2;

import android.view.View;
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

public final class MrecAd extends BaseAd {
    public MrecAd(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final MaxAdView view = new MaxAdView(this.adUnit.id, MaxAdFormat.MREC, activity);
        view.setListener(new AdListenerAdapter() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                // Clearing the listener before reporting keeps any further callback from this view
                // from reaching onSuccess or onError again.
                view.setListener(null);
                MrecAd banner = MrecAd.this;
                banner.onSuccess(new BannerResult(view, banner.oid, banner.adUnit));
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError error) {
                view.setListener(null);
                String message = error != null ? error.getMessage() : null;
                // A null error or message becomes an empty string for onError.
                MrecAd.this.onError(message == null ? "" : message);
            }
        });
        view.loadAd();
        // The view loads hidden and takes no layout space.
        view.setVisibility(View.GONE);
        // Auto refresh is turned off after the load request, so the hidden view does not keep
        // requesting new ads.
        view.stopAutoRefresh();
    }
}
