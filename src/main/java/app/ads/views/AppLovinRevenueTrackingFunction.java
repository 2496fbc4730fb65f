/*
 * Reports one AppLovin MAX ad's revenue to Singular. invoke builds a SingularAdData in USD from
 * the ad's revenue, adds the ad unit id, network name and format label as extra keys, and passes
 * it to Singular.adRevenue. The function keeps no state of its own.
 */
package app.ads.views;

import com.applovin.mediation.MaxAd;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import org.json.JSONException;

import revenue.RevenueTrackFailedMessage;
import revenue.RevenueTrackedMessage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument function taking an oid string and a MaxAd; it always returns Unit, even if
 * tracking fails.
 */
public final class AppLovinRevenueTrackingFunction extends Lambda implements Function2 {
    /**
     * Since the object holds no fields, this one shared instance can serve every call.
     */
    public static final AppLovinRevenueTrackingFunction instance = new AppLovinRevenueTrackingFunction();

    public AppLovinRevenueTrackingFunction() {
        // Arity 2 matches the two arguments that invoke casts and checks.
        super(2);
    }

    @Override
    public final Object invoke(Object oidValue, Object adValue) {
        String oid = (String) oidValue;
        MaxAd maxAd = (MaxAd) adValue;
        // Both checks run before the try block, so a null oid or ad throws to the caller instead
        // of reaching the failure branch below.
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        try {
            SingularAdData adData = new SingularAdData("AppLovin", "USD", maxAd.getRevenue());
            String adUnitId = maxAd.getAdUnitId();
            // Each put has its own catch, so a JSONException on one key only prints a stack trace,
            // and the remaining keys and the report still go ahead.
            try {
                adData.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String networkName = maxAd.getNetworkName();
            try {
                adData.put("ad_mediation_platform", networkName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String label = maxAd.getFormat().getLabel();
            try {
                adData.put("ad_type", label);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // report the ad revenue
            Singular.adRevenue(adData);
            new RevenueTrackedMessage(adData);
        } catch (Exception e) {
            new RevenueTrackFailedMessage(maxAd);
        }
        return Unit.INSTANCE;
    }
}
