/*
 * Requests one rewarded ad for the unit and reports the result through the base class. The base
 * load runs, then the SDK request is sent, and the callback later wraps a loaded ad with oid and
 * the unit for notifyLoaded or passes the error message to notifyFailed. Exactly one of the two
 * callbacks handles each request.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import ads.RewardedAdWrapper;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class RewardedAdLoader extends BaseAdLoader {

    public RewardedAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);

        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback object is created per load call, so separate calls report separately.
        RewardedAd.load(activity, adUnit.id, adRequest, new RewardedAdLoadCallback() {

            @Override
            public final void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");

                notifyLoaded(new RewardedAdWrapper(rewardedAd, oid, adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");

                // A null message would throw in the check above before this call is reached.
                notifyFailed(errorMessage);
            }
        });
    }
}
