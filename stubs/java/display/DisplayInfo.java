package display;

import android.view.WindowManager;

/** Stand-in for the Open Measurement SDK's display info (the SDK can't be had here). */
public class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;
}
