package wk;

import kotlin.jvm.functions.Function2;

import maxsettings.MaxSettings;

/**
 * Settings of the ad layer: log switches and tags, the MAX settings, and the revenue reporter
 * that MAX impression revenue (oid, MaxAd) goes to.
 */
public final class CloseHelper {
    public static boolean debug;
    public static String tag = "Ads";
    /**
     * Off by default; when switched on, ad lifecycle events are logged under logTag, as
     * AdRegistryTest checks.
     */
    public static boolean logEnabled;
    public static String logTag = "AdEvents";
    public static MaxSettings settings;
    /**
     * Takes the oid and the MaxAd for each MAX impression revenue.
     */
    public static Function2 revenueCallback;
}
