package com.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Singular SDK (not served): one ad-revenue event, as JSON. */
public class SingularAdData extends JSONObject {
    public SingularAdData(String adPlatform, String currency, double revenue) {
        try {
            put("ad_platform", adPlatform);
            put("ad_currency", currency);
            put("ad_revenue", revenue);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
