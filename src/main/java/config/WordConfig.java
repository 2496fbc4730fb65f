package config;

import org.json.JSONObject;

/**
 * Analytics agent settings of one category: "net" policy and the record count per id.
 */
public final class WordConfig {
    public static final WordConfig instance = new WordConfig();
    public JSONObject config;
    /**
     * Stays 1000 unless settings give another count per id.
     */
    public int maxCount = 1000;
}
