package ads.provider;

import android.app.Activity;
import android.view.ViewGroup;

import ad.Ad;
import ad.BannerAd;
import adunit.AdUnit;
import ads.callback.AdLoadListener;

/**
 * The ads of one placement (oid): load starts a load, findAdUnit shows a cached full-screen ad,
 * showEmbedded shows a cached banner or native ad, getCachedAd takes one out for a list row.
 */
public interface AdProvider {

    String getOid();

    void addListener(AdLoadListener listener);

    void removeListener(AdLoadListener listener);

    boolean load(Activity activity);

    BannerAd showEmbedded(ViewGroup container);

    boolean isFullscreen();

    AdUnit findAdUnit(Activity activity);

    boolean isLoading(String unitId);

    boolean isLoaded(String unitId);

    void clear();

    Ad getCachedAd();

    void onLoadFailed();

    void onShown();

    // The names other screens call for the same two actions.
    default AdUnit loadAd(Activity activity) {
        // Despite its name, loadAd starts no load; like show, it only looks up a cached unit.
        return findAdUnit(activity);
    }

    default AdUnit show(Activity activity) {
        return findAdUnit(activity);
    }

    default Ad getAd() {
        return getCachedAd();
    }

    final class DefaultImpls {
        /** isLoaded with Kotlin's default argument: bit 0 of mask means "unitId not given" (null). */
        public static boolean isLoadedDefault(AdProvider provider, String unitId, int mask, Object unused) {
            // Bit 0 set replaces unitId with null: mask 1 gives isLoaded(null), mask 0 passes
            // unitId on.
            return provider.isLoaded((mask & 1) != 0 ? null : unitId);
        }
    }
}
