package config;

import org.json.JSONObject;

/**
 * Analytics agent settings of one category; config holds its "net" policy when set.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    /**
     * Null until a policy is set; readers must handle it missing.
     */
    public JSONObject config;
}
