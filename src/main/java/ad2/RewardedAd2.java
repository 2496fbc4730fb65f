/*
 * Loads a rewarded ad through AppLovin MAX for the ad unit id. The MaxRewardedAd comes from the
 * SDK's getInstance factory keyed by the unit id, not from a constructor. A listener turns a
 * loaded ad into a RewardedResult for onSuccess and a failure into an onError call; BaseAd then
 * frees the id.
 */
package ad2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxRewardedAd;

import adunit.AdUnit;
import ads.callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import helpers.StringBuilderHelper;
import maxlisteners.InterstitialListener;
import rewarded.RewardedResult;

public final class RewardedAd2 extends BaseAd {

    public RewardedAd2(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final MaxRewardedAd rewarded = MaxRewardedAd.getInstance(this.adUnit.id, activity);
        rewarded.setListener(new InterstitialListener() {
            @Override
            public final void onAdLoaded(MaxAd ad) {
                RewardedAd2 rewardedAd = RewardedAd2.this;
                MaxRewardedAd rewardedAd2 = rewarded;
                // Kotlin check that fails fast if the SDK gave back no rewarded object, before
                // that object is wrapped in the result.
                Intrinsics.checkNotNullExpressionValue(rewardedAd2, "rewardedAd");
                RewardedAd2 rewardedAd3 = RewardedAd2.this;
                rewardedAd.onSuccess(new RewardedResult(rewardedAd2, rewardedAd3.oid, rewardedAd3.adUnit));
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
                String message = maxError != null ? maxError.getMessage() : null;
                // A null error or message is passed as an empty string, because onError takes a
                // non-null message.
                RewardedAd2.this.onError(message == null ? "" : message);
            }
        });
        rewarded.loadAd();
    }
}
