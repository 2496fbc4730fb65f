/*
 * Robolectric tests that drive three app paths from the caller's side. The rewarded and
 * rewarded-interstitial wrappers report a granted reward through an AdCallback. A native ad cached
 * by AdRegistry logs a revenue report when shown. ApkMonitorReceiver hands a package-install
 * broadcast to its registered listeners. Each test records outcomes in the events list or in
 * Robolectric's captured log, and idles the main looper so posted work has run before it asserts;
 * tearDown resets the static reward flags and the receiver's static listener list so no test leaks
 * state into the next.
 */
package glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bralerix.receiver.ApkMonitorReceiver;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ad.BannerAd;
import ads.provider.AdRegistry;
import ads.RewardedAdWrapper;
import ads.RewardedInterstitialAdWrapper;
import ads.callback.AdCallback;
import adunit.AdUnit;
import monitor.ApkEventListener;

/** The app branches of the glue classes, each from its caller. */
@RunWith(RobolectricTestRunner.class)
public class GlueBranchesTest {
    /**
     * Filled by the callback in the order the wrapper calls it, so a whole call sequence can be
     * compared as one string such as "[showed, loaded, closed]".
     */
    final List<String> events = new ArrayList<>();
    /**
     * A new activity is built and set up for every test, since JUnit creates a fresh test object
     * per test method.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Maps each callback method to one word; a reward therefore shows up only as its position in
     * the list.
     */
    final AdCallback callback = new AdCallback() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailedToShow(String errorMsg) { events.add("showFailed"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdClosed() { events.add("closed"); }
    };

    /**
     * Runs every task queued on the paused main looper, including callbacks the ad wrappers post.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        RewardedAd.grantReward = false;
        RewardedInterstitialAd.grantReward = false;
        ApkMonitorReceiver.listeners.clear();
    }

    @Test
    public void earnedRewardIsReportedToTheAdCallback() {
        AdUnit unit = new AdUnit("general_rewarded", "admob", "gma-rewarded", AdUnit.REWARDED, 1, 1, false);
        // Both flags are set so the one unit can exercise both wrapper classes in this test.
        RewardedAd.grantReward = true;
        RewardedInterstitialAd.grantReward = true;
        new RewardedAdWrapper(new RewardedAd(), "general_rewarded", unit).show(activity, callback);
        idle();
        // The reward reaches the callback as "loaded", between showed and closed.
        assertEquals("[showed, loaded, closed]", events.toString());
        // Cleared so the second wrapper's sequence is compared on its own.
        events.clear();
        new RewardedInterstitialAdWrapper(new RewardedInterstitialAd(), "general_rewarded", unit).show(activity, callback);
        idle();
        assertEquals("[showed, loaded, closed]", events.toString());
    }

    @Test
    public void nativeAdRevenueIsReported() {
        // Showing with a null callback loads native2 into its registry config; after idling,
        // getCachedAd returns that ad as a BannerAd.
        AdRegistry.show(activity, "native2", null);
        idle();
        BannerAd ad = (BannerAd) AdRegistry.findConfig("native2").getCachedAd();
        // Clears the captured log so only the report from the show below is counted.
        ShadowLog.clear();
        ad.show(new FrameLayout(activity));
        idle();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Singular");
        // Exactly one entry under the tag means one revenue report per show, and its message names
        // the placement.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).msg, sent.get(0).msg.contains("native2"));
    }

    @Test
    public void packageInstallEventIsDeliveredToLiveListeners() {
        List<String> got = new ArrayList<>();
        ApkEventListener listener = (action, uid) -> got.add(action + " " + uid);
        ApkMonitorReceiver.listeners.add(new WeakReference<>(listener));
        // A cleared weak reference sits beside the live one; the expected result holds only the
        // live listener's entry.
        ApkMonitorReceiver.listeners.add(new WeakReference<>(null));
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.emoji"));
        // Robolectric registers manifest receivers without their data filters: the system's delivery is called here.
        new ApkMonitorReceiver().onReceive(activity, installed);
        // The listener gets the intent action and, as its second argument, the package name from
        // the package: Uri.
        assertEquals("[android.intent.action.PACKAGE_ADDED com.example.emoji]", got.toString());
    }
}
