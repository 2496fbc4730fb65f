/*
 * Registry of ad platforms keyed by getName. create looks up the platform named by the unit and
 * asks it for a load task, or returns an UnsupportedAd when no platform of that name is
 * registered.
 */
package jb;

import java.util.HashMap;
import java.util.Map;

import adunit.AdUnit;
import ads.UnsupportedAd;
import ads.callback.AdEventListener;
import platform.AdPlatform;
import wa.AdLoadTask;

/**
 * The registered ad platforms by name; a unit is loaded by the platform it names.
 */
public final class AdLoadTaskFactory {
    public static final Map<String, AdPlatform> platforms = new HashMap<>();

    public static void register(AdPlatform platform) {
        // Registering a second platform with the same name replaces the first.
        platforms.put(platform.getName(), platform);
    }

    public static AdLoadTask create(String oid, AdUnit adUnit, AdEventListener listener) {
        AdPlatform platform = platforms.get(adUnit.platform);
        return platform != null ? platform.createAd(oid, adUnit, listener)
                : new UnsupportedAd(adUnit.platform, oid, adUnit, listener);
    }
}
