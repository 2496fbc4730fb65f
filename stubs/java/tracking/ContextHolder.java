package tracking;

import android.content.Context;

/** Stand-in for the Open Measurement SDK's context holder (the SDK can't be had here). */
public class ContextHolder {
    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;
}
