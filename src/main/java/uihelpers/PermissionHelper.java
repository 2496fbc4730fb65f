package uihelpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

/** Runtime permission checks. */
public final class PermissionHelper {
    /**
     * Whether the permission is a runtime one for this app: dangerous, and asked for in its
     * manifest (one the app doesn't declare can't be granted, and it writes only its own files).
     * Runtime permissions exist from API 23 on.
     */
    public static boolean needsPermission(Context context, String permission) {
        try {
            PackageManager manager = context.getPackageManager();
            String[] declared = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // Always false below API 23. declared is null when the manifest requests no
            // permissions. getPermissionInfo runs only for declared ones, and masking drops the
            // flag bits so only the base level is compared.
            return Build.VERSION.SDK_INT >= 23 && declared != null && Arrays.asList(declared).contains(permission)
                    && (manager.getPermissionInfo(permission, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            // Also reached when the system does not know the permission name.
            return false;
        }
    }

    /**
     * Reports the grant as it stands now; the user can revoke it later.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
