/*
 * Requests native ads for the unit through an AdLoader built from fixed video and native options.
 * It first checks the config and turns a missing one into a failure. It then attaches a failure
 * listener and a per-ad handler and sends one request. Each delivered ad is wrapped with oid and
 * the unit for notifyLoaded, and each failure sends the SDK message to notifyFailed.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import adview.NativeAdConfig;
import admob.AdMobNativeAd;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class NativeAdLoader extends BaseAdLoader {

    /**
     * This field may be null: the constructor checks only the other three arguments, so a null
     * config is accepted here and becomes a failure when load runs.
     */
    public final NativeAdConfig options;

    public NativeAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener, NativeAdConfig options) {
        super(oid, adUnit, adUnitListener);

        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
        this.options = options;
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        // This failure is reported after super.load has already run, and no request is sent.
        if (options == null) {
            notifyFailed("options must be configured");
            return;
        }

        // The config is consulted for each option, but the applied values are fixed.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnit.id);
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        options.applyVideoOptions();
        // The video options are finished first because setVideoOptions below needs the built
        // object.
        VideoOptions videoOptions = videoOptionsBuilder.setStartMuted(false).build();

        // Each setter in this chain returns the builder, so the locals that follow are successive
        // steps of one builder, ending in build.
        NativeAdOptions.Builder nativeBuilder = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        options.applyImageAssetUrls();
        NativeAdOptions.Builder returnUrlsBuilder = nativeBuilder.setReturnUrlsForImageAssets(false);
        options.applyMediaAspectRatio();
        NativeAdOptions.Builder aspectRatioBuilder = returnUrlsBuilder.setMediaAspectRatio(0);
        options.applyMultipleImages();
        NativeAdOptions.Builder multipleImagesBuilder = aspectRatioBuilder.setRequestMultipleImages(false);
        options.applyAdChoicesPlacement();
        NativeAdOptions nativeAdOptions = multipleImagesBuilder.setAdChoicesPlacement(1).build();

        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        // Only failures arrive through this listener; successes come through forNativeAd below.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");

                notifyFailed(errorMessage);
            }
        });

        // Each native ad the loader delivers is passed to notifyLoaded in its own wrapper.
        adLoaderBuilder.forNativeAd((com.google.android.gms.ads.nativead.NativeAd nativeAd) -> {
            Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

            notifyLoaded(new AdMobNativeAd(nativeAd, oid, adUnit));
        });

        // Nothing is requested until loadAd, so the options and both callbacks must be attached to
        // the builder before build.
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
