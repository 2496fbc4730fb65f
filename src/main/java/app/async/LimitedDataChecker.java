/*
 * Decides whether app events may be sent for the current application and holds a set of
 * purchase-style event names. isRestricted returns true only when the SDK reports no data limiting
 * for the application context, t_2.w() is false, and the AppEventsLogger service lookup has found
 * a service. Every failure path returns false. Both this class and AppEventsLogger are guarded by
 * CrashShield, so a class already flagged as crashing short-circuits to false.
 */
package app.async;

import androidx.annotation.RestrictTo;

import com.facebook.internal.t_2;

import sdk.SdkConfig;

import java.util.Set;

import app.utils.AppUtils;
import shield.CrashShield;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LimitedDataChecker {
    public static final LimitedDataChecker INSTANCE;
    public static final Set<String> purchaseEventNames;

    static {
        INSTANCE = new LimitedDataChecker();
        // The three fixed event names are built into a set, so membership tests ignore order.
        purchaseEventNames = AppUtils.buildSet(new String[] {"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }

    public static final boolean isRestricted() {
        if (CrashShield.isObjectCrashing(LimitedDataChecker.class)) {
            return false;
        }
        try {
            SdkConfig config = SdkConfig.INSTANCE;
            // Data limiting for the application context, or a true result from t_2.w(), ends the
            // check with false before any service lookup.
            if (SdkConfig.isDataLimited(SdkConfig.getApplicationContext()) || t_2.w()) return false;
            AppEventsLogger logger = AppEventsLogger.INSTANCE;
            boolean available;
            if (!CrashShield.isObjectCrashing(AppEventsLogger.class)) {
                try {
                    // the service lookup result is cached after the first check
                    if (AppEventsLogger.serviceAvailable == null) {
                        // Stores true when resolveService returns non-null and false otherwise;
                        // the field is static, so every later call reuses the stored answer
                        // instead of resolving again.
                        AppEventsLogger.serviceAvailable = logger.resolveService(SdkConfig.getApplicationContext()) != null;
                    }
                    Boolean cached = AppEventsLogger.serviceAvailable;
                    if (cached != null) {
                        available = cached;
                    } else {
                        available = false;
                    }
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, AppEventsLogger.class);
                    available = false;
                }
            } else {
                available = false;
            }
            if (available) return true;
            return false;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, LimitedDataChecker.class);
            return false;
        }
    }
}
