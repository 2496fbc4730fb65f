package searchcontract;

/**
 * The keyboard search panel as its presenter sees it.
 */
public interface SearchView {
    /**
     * SearchLayout returns it trimmed and never null.
     */
    String getSearchContent();

    void dismiss();
}
