package app.ads.views;

import com.google.android.gms.ads.AdValue;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

import revenue.RevenueTrackedMessage;

/**
 * Five-argument function taking an oid, an AdMob AdValue, the ad, its unit id and the mediation
 * adapter's class name (AppUtil.clientHolder); it reports the paid value as ad revenue, as
 * AppLovinRevenueTrackingFunction does for MAX, and always returns Unit.
 */
public final class AdMobPaidEventTrackingFunction extends Lambda implements Function5 {
    /**
     * A shared instance. The function keeps no state between calls.
     */
    public static final AdMobPaidEventTrackingFunction instance = new AdMobPaidEventTrackingFunction();

    public AdMobPaidEventTrackingFunction() {
        super(5);
    }

    @Override
    public final Object invoke(Object oid, Object value, Object ad, Object adUnitId, Object adapterClassName) {
        // Example: a valueMicros of 2500000 is reported as 2.5 in the ad's currency.
        AdValue adValue = (AdValue) value;
        // The value comes in millionths of its currency.
        SingularAdData adData = new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1_000_000.0);
        // A failed put only prints its trace. The revenue is still reported, without that field.
        try {
            adData.put("ad_unit_id", adUnitId);
            adData.put("ad_mediation_platform", adapterClassName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // report the ad revenue
        Singular.adRevenue(adData);
        new RevenueTrackedMessage(adData);
        return Unit.INSTANCE;
    }
}
