package ib;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import ads.callback.AdLoadListener;

/**
 * An embedded ad asked for while none was cached: where to show it once the fallback load ends.
 */
public final class FallbackRequest {
    public final String oid;
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ViewGroup> containerRef;
    public final AdLoadListener listener;

    public FallbackRequest(String oid, Activity activity, ViewGroup container, AdLoadListener listener) {
        this.oid = oid;
        // Weak references keep a pending load from holding a closed screen or its views alive. The
        // listener, however, is held strongly.
        this.activityRef = new WeakReference<>(activity);
        this.containerRef = new WeakReference<>(container);
        this.listener = listener;
    }
}
