/*
 * Wraps a loaded AdMob NativeAd. show inflates the placement's view holder from NativeAdConfig,
 * fills its texts, registers the asset views with the NativeAdView and adds it to the container.
 * release destroys the SDK ad.
 */
package admob;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ad.BannerAd;
import adunit.AdUnit;
import app.callbacks.MultiTypeCallback;
import adview.NativeAdConfig;
import adview.NativeAdViewHolder;

/**
 * A loaded AdMob native ad, shown in the view holder its placement's NativeAdConfig inflates.
 */
public final class AdMobNativeAd extends BannerAd {
    public final NativeAd nativeAd;

    public AdMobNativeAd(NativeAd nativeAd, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        this.nativeAd = nativeAd;
        // its paid events go to AppUtil.clientHolder (MultiTypeCallback's AdMob native branch)
        nativeAd.setOnPaidEventListener(new MultiTypeCallback(this, 0));
    }

    @Override
    public void release() {
        // destroy frees the SDK ad, so show must not run after release.
        nativeAd.destroy();
    }

    @Override
    public void show(ViewGroup container) {
        NativeAdConfig config = NativeAdConfig.Companion.configs.get(oid);
        // The container is cleared before the config check, so a placement without a config ends
        // with an empty container whose visibility is left as it was.
        container.removeAllViews();
        if (config == null) {
            return;
        }
        NativeAdViewHolder holder = config.createViewHolder(container);
        holder.getTitleView().setText(nativeAd.getHeadline());
        holder.getBodyView().setText(nativeAd.getBody());
        holder.getButtonView().setText(nativeAd.getCallToAction());
        NativeAdView adView = holder.getContainer();
        adView.setHeadlineView(holder.getTitleView());
        adView.setBodyView(holder.getBodyView());
        adView.setCallToActionView(holder.getButtonView());
        adView.setIconView(holder.getIconView());
        adView.setMediaView(holder.getMediaView());
        // setNativeAd comes after every asset view is registered, because the SDK reads those
        // views when the ad is attached.
        adView.setNativeAd(nativeAd);
        container.addView(holder.getRoot());
        container.setVisibility(View.VISIBLE);
    }
}
