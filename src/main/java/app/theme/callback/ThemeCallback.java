package app.theme.callback;

/**
 * A pager page that reloads its content when its host page is shown again (EvbeRenFragment).
 */
public interface ThemeCallback {
    /**
     * Called each time the host page is shown again, so it may run many times.
     */
    void refresh();
}
