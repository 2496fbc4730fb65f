/*
 * Builds a standard-size banner view for the unit, attaches a listener and only then starts the
 * request, so the listener is in place before any callback can fire. Success hands the view
 * itself, wrapped with oid and the unit, to notifyLoaded. Failure passes the SDK message to
 * notifyFailed.
 */
package app.ads.loaders;

import android.view.View;
import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import banner.BannerAdWrapper;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class BannerAdLoader extends BaseAdLoader {

    public BannerAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);

        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        // The view is built from the application context, not the activity, so it keeps no direct
        // reference to the activity.
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit.id);
        // The view takes no space until whoever receives the wrapper shows it.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {

            // Each load call makes a new view and a new listener, so this flag allows one
            // notifyLoaded per call even if the view reports onAdLoaded again.
            public boolean loaded;

            @Override
            public final void onAdLoaded() {
                if (!loaded) {
                    loaded = true;

                    notifyLoaded(new BannerAdWrapper(adView, oid, adUnit));
                }
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");

                // Failures have no such flag, so a failure reported after a success still reaches
                // notifyFailed.
                notifyFailed(errorMessage);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
