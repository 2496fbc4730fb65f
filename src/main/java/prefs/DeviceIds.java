package prefs;

/**
 * The device id kept by AppUtils.getDeviceId; the class is also its lock.
 */
public final class DeviceIds {
    /**
     * Null until set; access it while holding the lock on DeviceIds.class.
     */
    public static String deviceId;
}
