/*
 * Adapts a CardNativeAdBinding1 layout, whose root is a CardView, to the NativeAdViewHolder
 * contract. The constructor copies seven views out of the binding once, and each getter hands back
 * that same view on every call. The price, store, advertiser and star-rating hooks are empty, so
 * those ad assets get no view in this layout.
 */
package app.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

import adview.NativeAdViewHolder;
import databinding.CardNativeAdBinding1;

public final class CardNativeAdViewHolder1 implements NativeAdViewHolder {

    /**
     * These views are captured at construction and never reassigned, so each getter returns the
     * instance that belongs to the binding's inflated layout.
     */
    public final CardView root;
    public final NativeAdView container;
    public final MediaView mediaView;
    public final AppCompatTextView adTitle;
    public final AppCompatTextView adDesc;
    public final AppCompatButton adButton;
    public final AppCompatImageView adIcon;

    public CardNativeAdViewHolder1(CardNativeAdBinding1 binding) {
        // Each binding field is null-checked before it is stored, so a layout missing a view fails
        // here at construction rather than later, when an ad is bound.
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        root = binding.root;
        Intrinsics.checkNotNullExpressionValue(binding.container, "binding.container");
        container = binding.container;
        Intrinsics.checkNotNullExpressionValue(binding.mediaView, "binding.mediaView");
        mediaView = binding.mediaView;
        Intrinsics.checkNotNullExpressionValue(binding.adTitle, "binding.adTitle");
        adTitle = binding.adTitle;
        Intrinsics.checkNotNullExpressionValue(binding.adDesc, "binding.adDesc");
        adDesc = binding.adDesc;
        Intrinsics.checkNotNullExpressionValue(binding.adButton, "binding.adButton");
        adButton = binding.adButton;
        Intrinsics.checkNotNullExpressionValue(binding.adIcon, "binding.adIcon");
        adIcon = binding.adIcon;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @Override
    public final NativeAdView getContainer() {
        return container;
    }

    @Override
    public final MediaView getMediaView() {
        return mediaView;
    }

    @Override
    public final TextView getTitleView() {
        // The AppCompat view is returned widened to TextView, the type the interface asks for;
        // getBodyView and getButtonView do the same with adDesc and adButton.
        return adTitle;
    }

    @Override
    public final TextView getBodyView() {
        return adDesc;
    }

    @Override
    public final TextView getButtonView() {
        return adButton;
    }

    @Override
    public final ImageView getIconView() {
        return adIcon;
    }

    /**
     * Empty: nothing is bound for price, and bindStore, bindAdvertiser and bindStarRating below
     * are empty too.
     */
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
