package registry;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionChecker;
import monitor.ApkEventListener;

/**
 * Names of the installed theme packages found by app.scan.PackageScanner and kept current by
 * com.bralerix.receiver.ApkMonitorReceiver; state 3 means the scan has run.
 */
public final class PackageRegistry implements ApkEventListener {
    private static final PackageRegistry INSTANCE = new PackageRegistry();

    /**
     * Guards packages; every access in this class holds it.
     */
    public final Object lock = new Object();
    public final List<String> packages = new ArrayList<>();
    /**
     * Volatile, so state can be read without taking the lock.
     */
    public volatile int state;

    public static PackageRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered(String packageName) {
        synchronized (lock) {
            return packages.contains(packageName);
        }
    }

    /** A theme package installed is added, as the scan adds it; one removed is dropped. */
    @Override
    public void onApkEvent(String action, String uid) {
        // A null or disallowed package leaves the list unchanged.
        if (uid == null || !PermissionChecker.isAllowed(uid)) {
            return;
        }
        synchronized (lock) {
            if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                packages.remove(uid);
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !packages.contains(uid)
                    && !uid.startsWith("com.ikeyboard.theme.petal")) {
                packages.add(uid);
            }
        }
    }
}
