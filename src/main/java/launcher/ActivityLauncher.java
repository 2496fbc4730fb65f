package launcher;

/**
 * Whether the keyboard menu is in front (its entries may start screens).
 */
public final class ActivityLauncher {
    /**
     * Defaults to false, so the menu counts as not in front until something sets it.
     */
    public static boolean active;
}
