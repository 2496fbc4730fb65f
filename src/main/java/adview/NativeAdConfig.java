package adview;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * How a placement shows AdMob native ads: the view holder it inflates, its ad events, and the
 * request options (the option getters give the values the loader uses). A placement without an
 * entry in Companion.configs shows no AdMob native ad.
 */
public interface NativeAdConfig {
    NativeAdViewHolder createViewHolder(ViewGroup parent);

    void onAdOpened();

    void onAdClosed();

    void onAdLoaded();

    void onAdImpression();

    void onAdClicked();

    ImageView.ScaleType getScaleType();

    /**
     * Unless a config overrides them, the defaults turn every optional request feature off and
     * leave the aspect ratio at 0.
     */
    default boolean applyVideoOptions() {
        return false;
    }

    default boolean applyImageAssetUrls() {
        return false;
    }

    default int applyMediaAspectRatio() {
        return 0;
    }

    default boolean applyMultipleImages() {
        return false;
    }

    default int applyAdChoicesPlacement() {
        return 1;
    }

    final class Companion {
        /**
         * A plain HashMap keyed by placement oid, filled by AdsManager.init.
         */
        public static final Map<String, NativeAdConfig> configs = new HashMap<>();
    }
}
