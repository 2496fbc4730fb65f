/*
 * Banner ads are shown inside a given container and torn down through destroy, which releases the
 * subclass's resources and then logs the ad when CloseHelper.debug is set.
 */
package ad;

import android.util.Log;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import adunit.AdUnit;

import wk.CloseHelper;

public abstract class BannerAd extends Ad implements Destroyable {
    public BannerAd(String oid, AdUnit adUnit) {
        super(oid, adUnit);
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
    }

    public abstract void release();

    public abstract void show(ViewGroup container);

    @Override
    public final void destroy() {
        this.release();
        if (CloseHelper.debug) {
            Log.v(CloseHelper.tag, this.oid + " " + this.adUnit + " destroyed");
        }
    }
}
