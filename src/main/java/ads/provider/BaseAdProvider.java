package ads.provider;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.Ad;
import ad.BannerAd;
import ad.InterstitialAd2;
import adformat.NativeAdFormat;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import ads.callback.AdLoadListener;
import jb.AdLoadTaskFactory;
import platform.AdPlatform;

/**
 * Listener list, activity reference and event fan-out shared by the providers. The notify names
 * follow LevelAdLoader's calls: notifyLoaded when a load round starts, notifyShown when an ad is
 * available, notifyRewarded when an ad is closed, notifyClicked when it is on screen and
 * notifyImpression when a reward is earned.
 */
public abstract class BaseAdProvider implements AdProvider {
    public final String oid;
    // A listener may remove itself while an event is dispatched.
    public final CopyOnWriteArrayList<AdLoadListener> listeners = new CopyOnWriteArrayList<>();
    public WeakReference<Activity> activityRef;

    public BaseAdProvider(String oid) {
        this.oid = oid;
    }

    @Override
    public String getOid() {
        return oid;
    }

    @Override
    public void addListener(AdLoadListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(AdLoadListener listener) {
        listeners.remove(listener);
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public InterstitialAd2 getFullscreenAd() {
        Ad ad = getCachedAd();
        return ad instanceof InterstitialAd2 ? (InterstitialAd2) ad : null;
    }

    public BannerAd getEmbeddedAd() {
        Ad ad = getCachedAd();
        return ad instanceof BannerAd ? (BannerAd) ad : null;
    }

    public NativeAdFormat createAdShower(String oid, AdUnit adUnit, AdEventListener listener) {
        AdPlatform platform = AdLoadTaskFactory.platforms.get(adUnit.platform);
        return platform != null ? platform.createNativeAdFormat(oid, adUnit, listener) : null;
    }

    public void notifyLoaded() {
        for (AdLoadListener l : listeners) l.onAdLoadStarted(oid);
    }

    public void notifyShown() {
        for (AdLoadListener l : listeners) l.onAdLoaded(oid);
    }

    public void notifyLoadFailed(String errorMsg) {
        for (AdLoadListener l : listeners) l.onAdLoadError(oid, errorMsg);
    }

    public void notifyShowFailed(String errorMsg) {
        for (AdLoadListener l : listeners) l.onAdFailedToShow(oid, errorMsg);
    }

    public void notifyRewarded() {
        for (AdLoadListener l : listeners) l.onAdClosed(oid);
    }

    public void notifyClicked() {
        for (AdLoadListener l : listeners) l.onAdShowed(oid);
    }

    public void notifyImpression() {
        for (AdLoadListener l : listeners) l.onRewardEarned(oid);
    }
}
