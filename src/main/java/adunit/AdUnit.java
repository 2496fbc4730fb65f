package adunit;

/**
 * One configured ad unit of a placement: the platform that loads it, the SDK unit id, the ad type,
 * its level in the placement's tiers and its priority within a level.
 */
public final class AdUnit {
    /**
     * Type codes 2 and 3 are unused; AdMobAdFactory sends any other code to UnsupportedAd.
     */
    public static final int BANNER = 0;
    public static final int INTERSTITIAL = 1;
    public static final int NATIVE = 4;
    public static final int REWARDED_INTERSTITIAL = 5;
    public static final int REWARDED = 6;
    public static final int APP_OPEN = 7;

    public final String oid;
    public final String platform;
    public final String id;
    public final String adUnitId;
    public final int type;
    public final int level;
    /**
     * A raw Comparable, so units compared by priority need mutually comparable values.
     */
    public final Comparable priority;
    public final boolean refillable;

    public AdUnit(String oid, String platform, String id, int type, int level, Comparable priority, boolean refillable) {
        this.oid = oid;
        this.platform = platform;
        this.id = id;
        // adUnitId always equals id.
        this.adUnitId = id;
        this.type = type;
        this.level = level;
        this.priority = priority;
        this.refillable = refillable;
    }

    @Override
    public String toString() {
        return "AdUnit(" + platform + ", id='" + id + "', type=" + type + ", level=" + level + ", priority=" + priority + ')';
    }
}
