/*
 * Holds an ad's identifier, its ad unit and its creation time on the elapsed-since-boot clock,
 * which ExpiredAdFilter measures each ad's age against.
 */
package ad;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import adunit.AdUnit;

public class Ad {

    public final AdUnit adUnit;
    public final long createdAt;
    public final String oid;

    public Ad(String oid, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        this.oid = oid;
        this.adUnit = adUnit;
        // Milliseconds since boot, so age checks are unaffected by wall-clock changes.
        this.createdAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final String toString() {
        return "Ad(oid='" + this.oid + "', adUnit=" + this.adUnit + ')';
    }

    public void onDelegated(String delegateOid) {
        Intrinsics.checkNotNullParameter(delegateOid, "delegateOid");
    }
}
