package links;

/**
 * A link that AppUtil.openLink opens.
 */
public final class AppLink {
    /**
     * Stored exactly as given; nothing here checks that it is a well-formed URL.
     */
    private final String url;

    public AppLink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
