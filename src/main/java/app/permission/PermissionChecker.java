package app.permission;

/**
 * Tells which installed packages count as keyboard theme packages.
 */
public final class PermissionChecker {
    public static final String THEME_PACKAGE_PREFIX = "com.ikeyboard.theme.";

    public static boolean isAllowed(String packageName) {
        // A plain prefix test. A null name throws NullPointerException.
        return packageName.startsWith(THEME_PACKAGE_PREFIX);
    }
}
