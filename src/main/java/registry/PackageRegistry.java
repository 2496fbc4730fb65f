package registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the installed theme packages found by app.scan.PackageScanner; state 3 means the scan
 * has run.
 */
public final class PackageRegistry {
    private static final PackageRegistry INSTANCE = new PackageRegistry();

    public final Object lock = new Object();
    public final List<String> packages = new ArrayList<>();
    public volatile int state;

    public static PackageRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered(String packageName) {
        synchronized (lock) {
            return packages.contains(packageName);
        }
    }
}
