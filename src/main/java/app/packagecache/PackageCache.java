/*
 * Holds a shared list of PackageInfo, a Context and a ready flag in one instance reached through
 * PackageCacheHolder.instance; this class neither fills nor reads them.
 */
package app.packagecache;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.LinkedList;
import java.util.List;

public final class PackageCache {
    public List<PackageInfo> packages = new LinkedList();
    public Context context;
    public boolean ready;

    public static final class PackageCacheHolder {
        public static PackageCache instance = new PackageCache();
    }
}
