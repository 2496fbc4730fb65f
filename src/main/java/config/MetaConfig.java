package config;

import org.json.JSONObject;

/**
 * Analytics agent settings of one category; config holds its "net" policy when set.
 */
public final class MetaConfig {
    public static final MetaConfig instance = new MetaConfig();
    /**
     * Null until a policy is set; readers must handle it missing.
     */
    public JSONObject config;
}
