package com.singular.sdk;

import android.util.Log;

/** Stand-in for the Singular SDK (not served): ad revenue is written to the log instead of sent. */
public final class Singular {
    public static void adRevenue(SingularAdData data) {
        Log.i("Singular", "adRevenue " + data);
    }
}
