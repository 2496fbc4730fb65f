package admob;

import java.util.HashMap;
import java.util.Map;

/**
 * AdMob native-ad options of a placement; a placement without an entry in Companion.configs
 * shows no AdMob native ad.
 */
public class NativeAdConfig {
    public boolean applyVideoOptions() {
        return false;
    }

    public boolean applyImageAssetUrls() {
        return false;
    }

    public int applyMediaAspectRatio() {
        return 0;
    }

    public boolean applyMultipleImages() {
        return false;
    }

    public int applyAdChoicesPlacement() {
        return 1;
    }

    public static final class Companion {
        public static final Map<String, NativeAdConfig> configs = new HashMap<>();
    }
}
