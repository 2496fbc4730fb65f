package platform;

import adformat.NativeAdFormat;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import wa.AdLoadTask;

/**
 * An ad network: makes the loader for a unit and the shower for its loaded ads.
 */
public interface AdPlatform {
    String getName();

    /**
     * Builds the load task for one unit; its events go to listener.
     */
    AdLoadTask createAd(String oid, AdUnit adUnit, AdEventListener listener);

    /**
     * Builds the native-ad shower for the unit, reporting to listener.
     */
    NativeAdFormat createNativeAdFormat(String oid, AdUnit adUnit, AdEventListener listener);
}
