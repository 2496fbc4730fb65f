/*
 * Exposes the views of a NativeAdWithoutMediaBinding through NativeAdViewHolder. The constructor
 * checks each view and stores it once, and the getters return those views unchanged. The container
 * is the ad view, the media slot reports null, and the price, store, advertiser and star-rating
 * hooks do nothing.
 */
package app.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

import adview.NativeAdViewHolder;
import databinding.NativeAdWithoutMediaBinding;

public final class NativeAdWithoutMediaViewHolder implements NativeAdViewHolder {

    /**
     * When the holder is built by NativeAdWithoutMediaFactory, root and adView are the same
     * NativeAdView, since the factory passes its inflated root for both.
     */
    public final NativeAdView root;
    public final NativeAdView adView;
    public final TextView titleTV;
    public final TextView bodyTV;
    public final TextView ctaTV;
    public final ImageView iconIV;

    public NativeAdWithoutMediaViewHolder(NativeAdWithoutMediaBinding binding) {
        // A null binding field throws here, at construction, so the view getters other than
        // getMediaView never hand back null.
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        root = binding.root;
        Intrinsics.checkNotNullExpressionValue(binding.adView, "binding.adView");
        adView = binding.adView;
        Intrinsics.checkNotNullExpressionValue(binding.titleTV, "binding.titleTV");
        titleTV = binding.titleTV;
        Intrinsics.checkNotNullExpressionValue(binding.bodyTV, "binding.bodyTV");
        bodyTV = binding.bodyTV;
        Intrinsics.checkNotNullExpressionValue(binding.ctaTV, "binding.ctaTV");
        ctaTV = binding.ctaTV;
        Intrinsics.checkNotNullExpressionValue(binding.iconIV, "binding.iconIV");
        iconIV = binding.iconIV;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Returns adView rather than root; the two differ only if a binding is built with separate
     * views.
     */
    @Override
    public final NativeAdView getContainer() {
        return adView;
    }

    // this layout has no media view
    @Override
    public final MediaView getMediaView() {
        return null;
    }

    @Override
    public final TextView getTitleView() {
        return titleTV;
    }

    @Override
    public final TextView getBodyView() {
        return bodyTV;
    }

    @Override
    public final TextView getButtonView() {
        return ctaTV;
    }

    @Override
    public final ImageView getIconView() {
        return iconIV;
    }

    @Override
    public final void bindPrice() {
    }

    @Override
    public final void bindStore() {
    }

    @Override
    public final void bindAdvertiser() {
    }

    @Override
    public final void bindStarRating() {
    }
}
