/*
 * Connects already-loaded ads to the NativeAdFormat contract for one ad slot and forwards show
 * results to a listener, tagging each event with the slot's oid and ad unit. bindAd places a
 * banner-style ad into a container. For an AdMob native ad, it first requires a configuration
 * registered under the oid and refuses to show the ad without one. showAd hands a full-screen ad
 * an AdCallback that relays its events to the listener. The three fields are set once at
 * construction, and every listener call passes the same oid and adUnit.
 */
package ads2;

import helpers.StringBuilderHelper;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BannerAd;
import ad.InterstitialAd2;

import ads.callback.AdCallback;
import ads.callback.AdEventListener;

import kotlin.jvm.internal.Intrinsics;

import adformat.NativeAdFormat;

import java.util.Map;

import admob.AdMobNativeAd;
import adview.NativeAdConfig;

import adunit.AdUnit;

public final class NativeAdController implements NativeAdFormat {
    /**
     * The oid is the key used to look up a NativeAdConfig in bindAd, and it is the tag attached to
     * every listener event.
     */
    public final String oid;
    public final AdUnit adUnit;
    public final AdEventListener adUnitListener;

    public NativeAdController(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        // A null value for any of the three arguments is rejected before anything is stored, so
        // later listener calls pass these fields on without checking them.
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override // adformat.NativeAdFormat
    public BannerAd bindAd(ViewGroup viewGroup, BannerAd bannerAd) {
        // Only AdMob native ads need a per-oid config. Any other BannerAd skips the lookup and is
        // shown directly.
        if (bannerAd instanceof AdMobNativeAd) {
            String oid = this.oid;
            Intrinsics.checkNotNullParameter(oid, "oid");
            NativeAdConfig nativeAdConfig = null;
            // The shared config map may itself be null, and that case is treated the same as a
            // missing entry for this oid.
            Map map = NativeAdConfig.Companion.configs;
            if (map != null) {
                nativeAdConfig = (NativeAdConfig) map.get(oid);
            }
            // Without a config the ad is never shown. The failure goes to onAdLoadError, and the
            // caller receives null instead of the ad.
            if (nativeAdConfig == null) {
                this.adUnitListener.onAdLoadError(this.oid, this.adUnit, "missing AdMobNativeAdOptions");
                return null;
            }
        }
        // The shown event is sent straight after show, at bind time.
        bannerAd.show(viewGroup);
        this.adUnitListener.onAdShowed(this.oid, this.adUnit);
        return bannerAd;
    }

    @Override // adformat.NativeAdFormat
    public boolean showAd(Activity activity, InterstitialAd2 interstitialAd) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Shown and closed go to the listener methods of the same names.
        interstitialAd.show(activity, new AdCallback() {
            @Override // ads.callback.AdCallback
            public final void onAdFailedToShow(String msg) {
                NativeAdController nativeAdController = NativeAdController.this;
                // A failure to show is reported through onAdLoadError, so the listener receives
                // load failures and show failures through one method.
                nativeAdController.adUnitListener.onAdLoadError(nativeAdController.oid, nativeAdController.adUnit, msg);
            }

            @Override // ads.callback.AdCallback
            public final void onAdShowed() {
                NativeAdController nativeAdController = NativeAdController.this;
                nativeAdController.adUnitListener.onAdShowed(nativeAdController.oid, nativeAdController.adUnit);
            }

            @Override // ads.callback.AdCallback
            public final void onAdClosed() {
                NativeAdController nativeAdController = NativeAdController.this;
                nativeAdController.adUnitListener.onAdClosed(nativeAdController.oid, nativeAdController.adUnit);
            }

            // onAdLoaded carries the reward; the provider reports onAdImpression as onRewardEarned.
            @Override // ads.callback.AdCallback
            public final void onAdLoaded() {
                NativeAdController nativeAdController = NativeAdController.this;
                nativeAdController.adUnitListener.onAdImpression(nativeAdController.oid, nativeAdController.adUnit);
            }
        });
        // The method returns true as soon as show has been requested. Whether the ad actually
        // appears is reported later, through the callback.
        return true;
    }
}
