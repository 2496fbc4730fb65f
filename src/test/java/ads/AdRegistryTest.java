/*
 * Robolectric tests that drive placements by name through AdRegistry and AdsManager, the way
 * screens do, and then check the recorded events, the loaders' caches and their registered
 * listeners. Each test builds a fresh Activity. Loads finish only when idle() advances the main
 * looper by LOAD_MILLIS, so a test that skips idle() still sees its loads pending.
 * MaxRewardedAd.grantReward is static state and is reset after each test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import ad.Ad;
import ad.BannerAd;
import ads.callback.DelegatingAdListener;
import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import ads.provider.LevelAdLoader;
import app.ads.DeviceUtils;
import nativead.NativeAdItem2;
import unlock.UnlockTracker;
import wk.CloseHelper;

/** The ad jobs as the screens call them: through AdRegistry, after the app's ad start. */
@RunWith(RobolectricTestRunner.class)
public class AdRegistryTest {
    Activity activity;
    AdRecorder recorder = new AdRecorder();

    @Before
    public void setUp() {
        // The app's start (App.onCreate) has filled the registry.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // grantReward is static; left on, it would make rewards appear in later tests.
        MaxRewardedAd.grantReward = false;
    }

    /** Runs the main looper past the stand-in ads' load time. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.applovin.mediation.StandInAds.LOAD_MILLIS));
    }

    /**
     * An unchecked cast, so it works only for placements backed by a LevelAdLoader.
     */
    static LevelAdLoader loader(String oid) {
        return (LevelAdLoader) AdRegistry.findConfig(oid);
    }

    /**
     * Depth-first search that returns the first non-empty TextView text under view, or "" when
     * there is none.
     */
    static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }

    @Test
    public void preloadFillsThePlacementCacheToItsTarget() {
        // show on an empty placement starts a preload and returns true. The recorder gets started
        // at once and loaded only after idle().
        assertTrue(AdRegistry.show(activity, "native", recorder));
        idle();
        assertEquals(Arrays.asList("started", "loaded"), recorder.events);
        // One show call fills the native placement up to two active ads.
        assertEquals(2, loader("native").cache.countActive());
        // The cache is full: nothing more is loaded.
        assertFalse(AdRegistry.show(activity, "native", null));
        // An unknown placement name gives false rather than an exception.
        assertFalse(AdRegistry.show(activity, "no_such_placement", null));
    }

    @Test
    public void embeddedAdIsShownInTheContainer() {
        // Preloads first so that obtainView finds a cached ad.
        AdRegistry.show(activity, "max_banner", null);
        idle();
        FrameLayout container = new FrameLayout(activity);
        BannerAd ad = AdRegistry.obtainView(container, "max_banner", recorder, activity);
        assertNotNull(ad);
        assertEquals("Ad", text(container));
        // The recorder is passed only to obtainView, after the load, so it sees just showed.
        assertEquals(Arrays.asList("showed"), recorder.events);
    }

    @Test
    public void embeddedAdWithEmptyCacheIsLoadedAndShownAfterwards() {
        FrameLayout container = new FrameLayout(activity);
        // With nothing cached, obtainView returns null and leaves the container empty, but it
        // starts a load whose ad is placed into the container once the looper runs.
        assertNull(AdsManager.INSTANCE.obtainView(container, "native2", null, activity));
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals("Ad", text(container));
    }

    @Test
    public void cachedFullScreenAdIsShownClosedAndRefilled() {
        AdRegistry.show(activity, "apply", null);
        idle();
        // Added after the preload, so only the events of the show are recorded.
        AdRegistry.findConfig("apply").addListener(recorder);
        assertNotNull(AdRegistry.getProvider("apply").show(activity));
        // Showing takes the ad out of the cache at once. Closing and refilling happen during
        // idle(), in the order showed, closed, loaded; subList ignores any later events.
        assertFalse(loader("apply").isLoaded(null));
        idle();
        assertEquals(Arrays.asList("showed", "closed", "loaded"), recorder.events.subList(0, 3));
        assertTrue(loader("apply").isLoaded(null));
    }

    @Test
    public void listRowTakesOneCachedAd() {
        AdRegistry.show(activity, "native2", null);
        idle();
        // getCachedAd hands the ad out of the cache; afterwards exactly one is still active.
        Ad ad = AdRegistry.findConfig("native2").getCachedAd();
        assertTrue(ad instanceof NativeAdItem2);
        assertEquals(1, loader("native2").cache.countActive());
        FrameLayout row = new FrameLayout(activity);
        ((BannerAd) ad).show(row);
        assertEquals("Ad", text(row));
    }

    @Test
    public void rewardedUnlockNeedsTheReward() {
        // For the rewarded placement the load is started by the resume hook rather than by show.
        DeviceUtils.onActivityResumed(activity);
        idle();
        AdProvider rewarded = AdRegistry.findConfig("general_rewarded");
        assertTrue(rewarded.isLoaded(null));
        rewarded.addListener(recorder);
        rewarded.findAdUnit(activity);
        idle();
        // With grantReward false, the ad run by findAdUnit gives no reward event.
        assertFalse(recorder.events.contains("reward"));

        MaxRewardedAd.grantReward = true;
        rewarded.findAdUnit(activity);
        idle();
        assertTrue(recorder.events.contains("reward"));

        // Both keyboards unlocked: no rewarded ad is loaded any more.
        UnlockTracker.markUnlocked(activity, "wa_unlocked");
        UnlockTracker.markUnlocked(activity, "tg_unlocked");
        assertTrue(DeviceUtils.isWaUnlocked(activity) && DeviceUtils.isTgUnlocked(activity));
        // clear empties the cache so that the next resume decides afresh; with both unlocks
        // stored, it loads nothing.
        rewarded.clear();
        DeviceUtils.onActivityResumed(activity);
        idle();
        assertFalse(rewarded.isLoaded(null));
    }

    @Test
    public void maxRevenueIsReported() {
        AdRegistry.show(activity, "apply", null);
        idle();
        // Cleared after the preload, so only the log written for findAdUnit's ad is counted:
        // exactly one line, carrying the unit id max-apply.
        ShadowLog.clear();
        AdRegistry.findConfig("apply").findAdUnit(activity);
        idle();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Singular");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).msg, sent.get(0).msg.contains("\"ad_unit_id\":\"max-apply\""));
    }

    @Test
    public void lifecycleIsLoggedWhenEnabled() {
        // Static flag, turned off again below. Logged lines take the form "<placement>
        // <callback>".
        CloseHelper.logEnabled = true;
        ShadowLog.clear();
        AdRegistry.show(activity, "native4", null);
        idle();
        CloseHelper.logEnabled = false;
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CloseHelper.logTag)) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.toString().contains("native4 onAdLoadStarted"));
        assertTrue(log.toString(), log.toString().contains("native4 onAdLoaded"));
    }

    @Test
    public void callerListenerIsRemovedAtItsFinalEvent() {
        LevelAdLoader apply = loader("apply");
        AdRegistry.show(activity, "apply", recorder);
        // A listener passed to show is held on the loader inside a DelegatingAdListener; the load
        // result removes it.
        assertTrue(hasDelegate(apply));
        idle();
        // Load result: removed.
        assertFalse(hasDelegate(apply));

        // Full-screen: stays through the show, removed at close.
        AdRegistry.show(activity, "apply", recorder);
        // The ad is already cached, and the wrapper stays until the ad shown here closes during
        // idle().
        apply.findAdUnit(activity);
        assertTrue(hasDelegate(apply));
        idle();
        assertFalse(hasDelegate(apply));

        // Embedded: removed once shown.
        AdRegistry.show(activity, "native", null);
        idle();
        AdRegistry.obtainView(new FrameLayout(activity), "native", recorder, null);
        // For an embedded view the wrapper is removed as soon as the ad is shown, with no idle()
        // needed.
        assertFalse(hasDelegate(loader("native")));
    }

    /**
     * True if the loader holds any wrapper; it cannot tell which caller added it.
     */
    static boolean hasDelegate(LevelAdLoader loader) {
        for (Object l : loader.listeners) {
            if (l instanceof DelegatingAdListener) return true;
        }
        return false;
    }
}
