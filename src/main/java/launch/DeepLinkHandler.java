package launch;

/**
 * Implemented by the activity hosting the splash: the splash hands it the "data" extra, or says there is none.
 */
public interface DeepLinkHandler {
    void handleDeepLink(String data);

    /**
     * Called instead of handleDeepLink when the splash got no "data" extra.
     */
    void onNoDeepLink();
}
