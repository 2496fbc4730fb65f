/*
 * Starts the ad system and answers ad requests by placement name. init clears AdRegistry, sets the
 * debug and revenue hooks, and starts AppLovin and Mobile Ads. It then registers the MAX and AdMob
 * platforms and adds one LevelAdLoader per placement, with MAX at level 0 and AdMob at level 1.
 * obtainView and show only forward to AdRegistry, so they find providers only after init has run.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.BannerAd;
import adconfig.MaxAdapterConfig;
import admob.AdMobAdFactory;
import ads.callback.AdLoadListener;
import ads.callback.LoggingAdListener;
import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import ads.provider.LevelAdLoader;
import adunit.AdUnit;
import adview.NativeAdConfig;
import alsalor.MaxAdFactory;
import app.ads.views.AdMobPaidEventTrackingFunction;
import app.ads.views.AppLovinRevenueTrackingFunction;
import app.ads.views.NativeAdLayoutProvider1;
import app.ads.views.NativeAdLayoutProvider2;
import app.ads.views.NativeAdLayoutProvider3;
import app.ads.views.NativeAdLayoutProvider4;
import app.ads.views.NativeAdLayoutProvider5;
import app.ads.views.NativeAdLayoutProvider6;
import app.ads.views.NativeAdWithoutMediaFactory;
import app.util.AppUtil;
import jb.AdLoadTaskFactory;
import maxsettings.MaxSettings;
import nativead.NativeAdBinderProvider;
import wk.CloseHelper;
import xa.LoadStrategy;
import xa.PriorityStrategy;

/**
 * The ad start (init, called from App.onCreate): the two SDKs, the MAX and AdMob platforms, and a
 * LevelAdLoader in AdRegistry for each placement the screens use. INSTANCE answers the screens
 * that call the registry by this name.
 */
public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();
    static final String MAX = "MAX";
    static final String ADMOB = "AdMob";

    public BannerAd obtainView(ViewGroup container, String oid, AdLoadListener listener, Activity fallbackActivity) {
        return AdRegistry.obtainView(container, oid, listener, fallbackActivity);
    }

    public boolean show(Activity activity, String oid, AdLoadListener listener) {
        return AdRegistry.show(activity, oid, listener);
    }

    /**
     * The method is synchronized and starts with clear(), so a second call rebuilds the list
     * instead of adding duplicate providers.
     */
    public static synchronized void init(Context context) {
        AdRegistry.configs.clear();
        Context app = context.getApplicationContext();
        // This is true only for builds with android:debuggable set, and it turns on CloseHelper's
        // debug and log flags.
        boolean debuggable = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        CloseHelper.debug = debuggable;
        CloseHelper.logEnabled = debuggable;
        // The revenue hooks are set before either SDK starts and before any loader exists, so
        // every ad created later finds them.
        CloseHelper.revenueCallback = AppLovinRevenueTrackingFunction.instance;
        AppUtil.clientHolder = AdMobPaidEventTrackingFunction.instance;
        AppLovinSdk.getInstance(app).initializeSdk();
        MobileAds.initialize(app);

        Map<String, NativeAdBinderProvider> binders = new HashMap<>();
        // MAX layouts by placement, numbered as the placements are.
        binders.put("native", new NativeAdLayoutProvider1());
        binders.put("native2", new NativeAdLayoutProvider2());
        binders.put("native_banner", new NativeAdLayoutProvider3());
        binders.put("native4", new NativeAdLayoutProvider4());
        binders.put("native5", new NativeAdLayoutProvider5());
        binders.put("native6", new NativeAdLayoutProvider6());
        // All six MAX placement keys also get the same AdMob config without media, so an AdMob
        // native load for any of these oids finds one.
        NativeAdConfig withoutMedia = new NativeAdWithoutMediaFactory();
        for (String oid : binders.keySet()) {
            NativeAdConfig.Companion.configs.put(oid, withoutMedia);
        }
        // The platform strings in the units below, MAX and AdMob, match these factories;
        // AdMobAdFactory.getName returns AdMob.
        AdLoadTaskFactory.register(new MaxAdFactory(new MaxAdapterConfig(new MaxSettings(), binders)));
        AdLoadTaskFactory.register(new AdMobAdFactory());

        // Level 0 is MAX, level 1 AdMob; a level is tried when the one before it left the cache short.
        add("app_open", 1, new PriorityStrategy(3000L), true, false,
                levels(unit("app_open", MAX, AdUnit.APP_OPEN, 0), unit("app_open", ADMOB, AdUnit.APP_OPEN, 1)));
        add("splash", 1, new LoadStrategy(), true, false,
                levels(unit("splash", MAX, AdUnit.INTERSTITIAL, 0), unit("splash", ADMOB, AdUnit.INTERSTITIAL, 1)));
        add("apply", 1, new LoadStrategy(), true, false,
                levels(unit("apply", MAX, AdUnit.INTERSTITIAL, 0), unit("apply", ADMOB, AdUnit.INTERSTITIAL, 1)));
        add("general_rewarded", 1, new LoadStrategy(), true, false,
                levels(unit("general_rewarded", MAX, AdUnit.REWARDED, 0), unit("general_rewarded", ADMOB, AdUnit.REWARDED, 1)));
        // The six native placements keep two ads cached, are not full-screen, and pass scatter as
        // true.
        for (String oid : new String[]{"native", "native2", "native4", "native5", "native6", "native_banner"}) {
            add(oid, 2, new LoadStrategy(), false, true,
                    levels(unit(oid, MAX, AdUnit.NATIVE, 0), unit(oid, ADMOB, AdUnit.NATIVE, 1)));
        }
        add("max_banner", 1, new LoadStrategy(), false, false,
                levels(unit("max_banner", MAX, AdUnit.BANNER, 0), unit("max_banner", ADMOB, AdUnit.BANNER, 1)));
    }

    static AdUnit unit(String oid, String platform, int type, int level) {
        // For example, unit("splash", MAX, INTERSTITIAL, 0) gets the id "max-splash", and the
        // AdMob unit gets "admob-splash". Every unit has priority 0 and refillable set to true.
        return new AdUnit(oid, platform, platform.toLowerCase() + "-" + oid, type, level, 0, true);
    }

    static List<List<AdUnit>> levels(AdUnit... units) {
        List<List<AdUnit>> levels = new ArrayList<>();
        for (AdUnit unit : units) {
            // Grows the outer list up to unit.level. Units at levels 0 and 1 give two lists, while
            // a lone level-2 unit would leave lists 0 and 1 empty.
            while (levels.size() <= unit.level) {
                levels.add(new ArrayList<>());
            }
            levels.get(unit.level).add(unit);
        }
        return levels;
    }

    static void add(String oid, int cacheTarget, LoadStrategy strategy, boolean fullscreen, boolean scatter, List<List<AdUnit>> levels) {
        // Each provider gets the placement's cache target, strategy and flags. The shared
        // LoggingAdListener is attached before the provider is registered.
        AdProvider provider = new LevelAdLoader(oid, levels, false, cacheTarget, strategy, fullscreen, scatter);
        provider.addListener(LoggingAdListener.INSTANCE);
        AdRegistry.configs.add(provider);
    }
}
