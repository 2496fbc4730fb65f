package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the analytics agent's device helper (the agent and its service can't be had here):
 * permission check, new record ids, plain payload bytes and empty device identifiers.
 */
public final class DeviceHelper {
    public static byte[] extraBytes = new byte[0];

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static byte[] wrap(String data, int sourceType) {
        return data.getBytes(StandardCharsets.UTF_8);
    }

    public static boolean isLogEnabled() {
        return false;
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A new record id: the current time in milliseconds, as AppUtils.checkExpired reads it. */
    public static String getAppid() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static void initialize() {
    }

    public static String[] getFacDeviceIdentifiers(Context context) {
        return new String[]{"", ""};
    }

    public static String[] getDeviceIdentifiers(Context context, String deviceKey) {
        return new String[]{"", ""};
    }

    public static int getCount(Context context, String key) {
        return 0;
    }
}
