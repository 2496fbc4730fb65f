/*
 * Builds ad loaders for the "MAX" platform from an ad unit's integer type. The constructor hands
 * the config's settings to a static field on CloseHelper, so every user of that class shares them.
 * createAd then picks a loader for each type and passes native units a binder looked up by oid in
 * the config. createNativeAdFormat wraps only the types in SUPPORTED_AD_TYPES in a
 * NativeAdController.
 */
package alsalor;

import adconfig.MaxAdapterConfig;

import ads.callback.AdEventListener;

import wa.AdLoadTask;
import ads.UnsupportedAd;

import adunit.AdUnit;

import kotlin.collections.CollectionsKt;

import adformat.NativeAdFormat;

import wk.CloseHelper;

import maxads.MaxAppOpenAd;
import ad2.BannerAd;
import ad2.InterstitialAd;
import ad2.NativeAd;
import ad2.RewardedAd2;

import ads2.NativeAdController;

import maxsettings.MaxSettings;

import nativead.NativeAdBinderProvider;

import platform.AdPlatform;

import java.util.List;
import java.util.Map;

public final class MaxAdFactory implements AdPlatform {
    public final MaxAdapterConfig adSource;

    // Ad unit types this adapter can serve.
    public static final List<Integer> SUPPORTED_AD_TYPES = CollectionsKt.listOf(new Integer[]{0, 1, 4, 6, 7});

    public MaxAdFactory(MaxAdapterConfig config) {
        MaxSettings settings;
        this.adSource = config;
        // With null settings the constructor returns early and leaves in place any settings an
        // earlier instance stored in CloseHelper.
        if ((settings = (MaxSettings) config.settings) == null) {
            return;
        }
        CloseHelper.settings = settings;
    }

    @Override
    public final String getName() {
        return "MAX";
    }

    @Override
    public final AdLoadTask createAd(String oid, AdUnit adUnit, AdEventListener adEventListener) {
        AdLoadTask ad;
        int type = adUnit.type;
        if (type == 0) {
            return new BannerAd(oid, adUnit, adEventListener);
        }
        if (type == 1) {
            return new InterstitialAd(oid, adUnit, adEventListener);
        }
        if (type == 4) {
            MaxAdapterConfig config = this.adSource;
            NativeAdBinderProvider nativeAdBinderProvider = null;
            // A null config, a null binder map or an oid missing from the map all give a null
            // provider, which NativeAd still receives.
            Map map = config != null ? config.nativeBinders : null;
            if (map != null) {
                nativeAdBinderProvider = (NativeAdBinderProvider) map.get(oid);
            }
            return new NativeAd(oid, adUnit, adEventListener, nativeAdBinderProvider);
        }
        // Types 6 and 7 give rewarded and app-open loaders; any other value, such as 2, gets an
        // UnsupportedAd tagged "MAX" instead of an exception.
        if (type != 6) {
            if (type != 7) {
                return new UnsupportedAd("MAX", oid, adUnit, adEventListener);
            }
            ad = new MaxAppOpenAd(oid, adUnit, adEventListener);
        } else {
            ad = new RewardedAd2(oid, adUnit, adEventListener);
        }
        return ad;
    }

    @Override
    public final NativeAdFormat createNativeAdFormat(String oid, AdUnit adUnit, AdEventListener adEventListener) {
        // The list holds Integer objects, so the type is boxed before the lookup; type 6 yields a
        // controller, while type 2 is not listed and yields null.
        if (SUPPORTED_AD_TYPES.contains(Integer.valueOf(adUnit.type))) {
            return new NativeAdController(oid, adUnit, adEventListener);
        }
        return null;
    }
}
