package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.bootstrap.AppContextProvider;

/**
 * Network state and system bar size.
 */
public final class NetworkUtils {
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service, every check below reports no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Connected means connections can be made now, not merely that a network exists.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Available means connectivity is possible, even if no connection is up yet.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /** "Network = <type> <state>" of the active network, or "Network = none". */
    public static String getNetworkInfo() {
        // Uses the app context, so callers need none; e.g. "Network = WIFI CONNECTED".
        NetworkInfo info = activeNetwork(AppContextProvider.getInstance().getContext());
        return info == null ? "Network = none" : "Network = " + info.getTypeName() + " " + info.getState();
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Id 0 means the platform defines no such dimen; the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
