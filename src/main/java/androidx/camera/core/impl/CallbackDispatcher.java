package androidx.camera.core.impl;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.callback.AdCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatcher of a rewarded ad's reward (the app branch of transport/cct/MultiCallback): modes 11
 * and 9 are the reward listeners of ads/RewardedAdWrapper and ads/RewardedInterstitialAdWrapper;
 * mode 1 is app/error/SdkException's error report.
 */
public final class CallbackDispatcher implements OnUserEarnedRewardListener, FeatureManager.Callback {
    public final int mode;
    public final Object target;

    public CallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The target must be an AdCallback here: another type throws ClassCastException, and a
        // null target fails the check below.
        AdCallback adCallback = (AdCallback) this.target;
        Intrinsics.checkNotNullParameter(adCallback, "$callback");
        // The reward is reported as "loaded".
        adCallback.onAdLoaded();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // The message is saved for the error report feature only while that feature is on.
        if (enabled) {
            // Any failure to save is swallowed, so the report is simply lost and nothing is thrown
            // into the feature callback.
            try {
                ErrorReportHandler.save((String) this.target);
            } catch (Exception ignored) {
            }
        }
    }
}
