package packagelookup;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.permission.PermissionChecker;

/**
 * Finds an installed keyboard theme package (other than this app).
 */
public final class PackageLookup {
    /** The first installed theme package, or null when there is none. */
    public static String findPackageName(Context context) {
        // Follows PackageManager's listing order, so with several theme apps any one of them may
        // be returned.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            String name = info.packageName;
            if (name != null && !name.equals(context.getPackageName()) && PermissionChecker.isAllowed(name)) {
                return name;
            }
        }
        return null;
    }
}
