/*
 * Robolectric tests that build a LevelAdLoader directly from AdUnits grouped by AdsManager.levels,
 * with the shared recorder as listener. Each test loads with a fresh Activity, runs
 * AdRegistryTest.idle(), and then checks the events and the cache. Cached ads are identified by
 * their class names, so renaming an ad class breaks these assertions.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ad.Ad;
import admob.AdMobNativeAd;
import adunit.AdUnit;
import adview.NativeAdConfig;
import app.ads.views.NativeAdWithoutMediaFactory;
import ads.provider.LevelAdLoader;
import xa.LoadStrategy;
import xa.PriorityStrategy;

/** The tiered loader's rules: levels, cache target, priority, expiry, failures; MAX and AdMob loads. */
@RunWith(RobolectricTestRunner.class)
public class LevelAdLoaderTest {
    Activity activity;
    AdRecorder recorder = new AdRecorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every unit belongs to placement "t", the key that NativeAdConfig is looked up by.
     */
    static AdUnit unit(String platform, String id, int type, int level, int priority) {
        return new AdUnit("t", platform, id, type, level, priority, true);
    }

    LevelAdLoader loader(int cacheTarget, LoadStrategy strategy, AdUnit... units) {
        LevelAdLoader loader = new LevelAdLoader("t", AdsManager.levels(units), false, cacheTarget, strategy, true, false);
        loader.addListener(recorder);
        return loader;
    }

    /**
     * Collects distinct class names, so two ads of one class count once; countActive is used where
     * the number matters.
     */
    static Set<String> cachedTypes(LevelAdLoader loader) {
        Set<String> types = new HashSet<>();
        for (Ad ad : loader.cache.queue) types.add(ad.getClass().getName());
        return types;
    }

    @Test
    public void maxLoadsEveryType() {
        LevelAdLoader loader = loader(1, new LoadStrategy(),
                unit("MAX", "m0", AdUnit.BANNER, 0, 0), unit("MAX", "m1", AdUnit.INTERSTITIAL, 0, 0),
                unit("MAX", "m4", AdUnit.NATIVE, 0, 0), unit("MAX", "m6", AdUnit.REWARDED, 0, 0),
                unit("MAX", "m7", AdUnit.APP_OPEN, 0, 0));
        // A native unit needs a layout for its placement ("t" has none): only that load fails.
        loader.load(activity);
        AdRegistryTest.idle();
        assertTrue(cachedTypes(loader).containsAll(Arrays.asList("banner.BannerResult",
                "ads.interstitial.InterstitialAdPresenter", "rewarded.RewardedResult")));
        // Four of the five loads succeed: with a target of 1 each unit loads once, and the native
        // unit fails.
        assertEquals(4, loader.cache.countActive());
    }

    @Test
    public void adMobLoadsEveryType() {
        // Registering a layout for "t" lets the native unit load here, unlike in the MAX test. It
        // is removed at the end.
        NativeAdConfig.Companion.configs.put("t", new NativeAdWithoutMediaFactory());
        LevelAdLoader loader = loader(1, new LoadStrategy(),
                unit("AdMob", "a0", AdUnit.BANNER, 0, 0), unit("AdMob", "a1", AdUnit.INTERSTITIAL, 0, 0),
                unit("AdMob", "a4", AdUnit.NATIVE, 0, 0), unit("AdMob", "a5", AdUnit.REWARDED_INTERSTITIAL, 0, 0),
                unit("AdMob", "a6", AdUnit.REWARDED, 0, 0), unit("AdMob", "a7", AdUnit.APP_OPEN, 0, 0));
        loader.load(activity);
        AdRegistryTest.idle();
        // Six units of six types give six distinct ad classes, one per unit.
        assertEquals(new HashSet<>(Arrays.asList("banner.BannerAdWrapper", "interstitial.InterstitialAdWrapper",
                "admob.AdMobNativeAd", "ads.RewardedInterstitialAdWrapper", "ads.RewardedAdWrapper",
                "appopen.AppOpenAdWrapper")), cachedTypes(loader));
        // The native ad shows in the view holder of the placement's config.
        FrameLayout row = new FrameLayout(activity);
        for (Ad ad : loader.cache.queue) {
            if (ad instanceof AdMobNativeAd) ((AdMobNativeAd) ad).show(row);
        }
        assertTrue(row.getChildAt(0) instanceof NativeAdView);
        assertEquals("Ad", AdRegistryTest.text(row));
        NativeAdConfig.Companion.configs.remove("t");
    }

    @Test
    public void failedLevelFallsBackToTheNextLevel() {
        // The empty MAX unit id makes level 0 fail, so the AdMob unit on level 1 must load
        // instead.
        LevelAdLoader loader = loader(1, new LoadStrategy(),
                unit("MAX", "", AdUnit.INTERSTITIAL, 0, 0), unit("AdMob", "a1", AdUnit.INTERSTITIAL, 1, 0));
        loader.load(activity);
        // level 0 fails, then level 1 loads
        AdRegistryTest.idle();
        // Two idle() runs: one for the failure on level 0 and one for the load on level 1.
        AdRegistryTest.idle();
        // The fallback is invisible to listeners: one started and one loaded, with no error.
        assertEquals(Arrays.asList("started", "loaded"), recorder.events);
        assertEquals(Arrays.asList("interstitial.InterstitialAdWrapper"), List.copyOf(cachedTypes(loader)));
        // After the round, currentLevel reads 0, so the next load starts from the top level.
        assertEquals(0, loader.currentLevel);
    }

    @Test
    public void everyLevelFailingReportsTheError() {
        LevelAdLoader loader = loader(1, new LoadStrategy(),
                unit("MAX", "", AdUnit.BANNER, 0, 0), unit("Other", "x", AdUnit.BANNER, 1, 0));
        loader.load(activity);
        AdRegistryTest.idle();
        // Only the final failure is reported, once every level has been tried. It names the
        // platform of the last level.
        assertEquals(Arrays.asList("started", "error:Other can't load ad type 0"), recorder.events);
        assertFalse(loader.isLoading(null));
        assertEquals(0, loader.currentLevel);
    }

    @Test
    public void priorityStrategyWaitsForTheHigherUnitAndServesItFirst() {
        // Both units are on level 0, and priority 2 beats 1. If low finishes first, shouldContinue
        // sees high still pending and holds the announcement, so listeners get a single loaded and
        // the cache serves high first.
        LevelAdLoader loader = loader(1, new PriorityStrategy(3000L),
                unit("AdMob", "low", AdUnit.INTERSTITIAL, 0, 1), unit("AdMob", "high", AdUnit.INTERSTITIAL, 0, 2));
        loader.load(activity);
        AdRegistryTest.idle();
        assertEquals(Arrays.asList("started", "loaded"), recorder.events);
        assertEquals("high", loader.getCachedAd().adUnit.id);
    }

    @Test
    public void cachedAdsExpireAfterFiftyMinutes() {
        // A target of 2 with one unit: the same unit is loaded twice.
        LevelAdLoader loader = loader(2, new LoadStrategy(), unit("AdMob", "a1", AdUnit.INTERSTITIAL, 0, 0));
        loader.load(activity);
        AdRegistryTest.idle();
        assertEquals(2, loader.cache.countActive());
        // Expiry boundary: at exactly 50 minutes the ads still count as loaded, and one
        // millisecond later both have expired.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(50));
        assertTrue(loader.isLoaded(null));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(loader.isLoaded(null));
        // getCachedAd returns null rather than an expired ad.
        assertNull(loader.getCachedAd());
        // An expired cache is loaded again.
        assertTrue(loader.load(activity));
    }
}
