/*
 * Looks up a package name once and caches the result as a StateHolder in one shared instance
 * reached through StateCacheHolder.instance. Later calls to loadState return that cached holder.
 */
package app.packagecache;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;

import packagelookup.PackageLookup;

public final class StateLoader {
    public final LinkedList queue = new LinkedList();
    public boolean loaded = false;
    public StateHolder state = null;

    public static final class StateCacheHolder {
        public static StateLoader instance = new StateLoader();
    }

    public final StateHolder loadState(Context context) {
        // The lookup runs while no state has been cached yet; once loaded is true and state is
        // set, later calls return the cached holder and skip the lock.
        if (state == null || !loaded) {
            StateHolder loadedState;
            synchronized (this) {
                final String packageName = PackageLookup.findPackageName(context);
                // State 4 carries the found package name, state 1 stands for none.
                loadedState = !TextUtils.isEmpty(packageName) ? new StateHolder(4, packageName) : new StateHolder(1, "");
            }
            this.state = loadedState;
            loaded = true;
        }
        return state;
    }
}
