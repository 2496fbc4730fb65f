package m3;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.callback.AdCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatcher of a rewarded ad's reward (the app branch of transport/cct/MultiCallback): mode 9
 * is ads/RewardedInterstitialAdWrapper's reward listener.
 */
public final class b implements OnUserEarnedRewardListener {
    public final int mode;
    public final Object target;

    public b(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdCallback adCallback = (AdCallback) this.target;
        Intrinsics.checkNotNullParameter(adCallback, "$callback");
        // The reward is reported as "loaded".
        adCallback.onAdLoaded();
    }
}
