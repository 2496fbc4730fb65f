package searchengine;

import app.util.PreferenceHelper;

/**
 * The search engine the search screen uses: a URL the keyword is appended to (setting
 * "search_engine").
 */
public final class SearchEngineProvider {
    public static final String DEFAULT_ENGINE = "https://www.google.com/search?q=";

    /**
     * Callers append the keyword to this prefix; no encoding happens here.
     */
    public static String getSearchEngine() {
        return PreferenceHelper.prefs().getString("search_engine", DEFAULT_ENGINE);
    }
}
