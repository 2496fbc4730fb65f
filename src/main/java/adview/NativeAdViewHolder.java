/*
 * Gives AdMob native-ad code the inflated root, the NativeAdView container and each asset view.
 * AdMobNativeAd fills the title, body and button texts and registers these views with the
 * container.
 */
package adview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The views of one inflated AdMob native-ad layout.
 */
public interface NativeAdViewHolder {
    View getRoot();

    NativeAdView getContainer();

    MediaView getMediaView();

    TextView getTitleView();

    TextView getBodyView();

    TextView getButtonView();

    ImageView getIconView();

    void bindPrice();

    void bindStore();

    void bindAdvertiser();

    void bindStarRating();
}
