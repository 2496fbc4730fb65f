/*
 * Builds view holders for a native ad layout that has no media area. createViewHolder inflates
 * native_ad_without_media, finds its body, call-to-action, icon and title views, wraps them in a
 * NativeAdWithoutMediaBinding, and returns a NativeAdWithoutMediaViewHolder. The ad lifecycle
 * callbacks are empty, and the scale type is fixed at CENTER_CROP.
 */
package app.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.panda.R;

import adview.NativeAdConfig;
import adview.NativeAdViewHolder;
import databinding.NativeAdWithoutMediaBinding;

public final class NativeAdWithoutMediaFactory implements NativeAdConfig {
    @Override
    public final NativeAdViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // caller decides when the view is added.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_without_media, parent, false);
        // id always holds the lookup in progress, so after a failed lookup it names the missing
        // view; for example, if ctaTV is absent, the exception text carries the resource name of
        // R.id.ctaTV.
        int id = R.id.bodyTV;
        TextView bodyTV = (TextView) ViewBindings.findChildViewById(view, id);
        if (bodyTV != null) {
            id = R.id.ctaTV;
            TextView ctaTV = (TextView) ViewBindings.findChildViewById(view, id);
            if (ctaTV != null) {
                id = R.id.iconIV;
                ImageView iconIV = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconIV != null) {
                    id = R.id.titleTV;
                    TextView titleTV = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleTV != null) {
                        // The root of the inflated layout must itself be a NativeAdView; it is
                        // passed twice, as both the root and the ad view.
                        NativeAdView root = (NativeAdView) view;
                        NativeAdWithoutMediaBinding binding = new NativeAdWithoutMediaBinding(root, root, bodyTV, ctaTV, iconIV, titleTV);
                        return new NativeAdWithoutMediaViewHolder(binding);
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
