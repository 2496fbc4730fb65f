/*
 * Every lifecycle callback here is empty, so registering INSTANCE records nothing.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for the Open Measurement activity lifecycle tracker (the SDK can't be had here). */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleTracker INSTANCE = new LifecycleTracker();

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
