package androidx.core.widget;

import android.app.Activity;

/**
 * The app's own Runnable, posted with a kind that picks the branch and the type target is cast to.
 */
public final class FinishTask implements Runnable {
    public final Object target;
    public final int kind;

    public FinishTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 6 does anything, and only then is the target cast to Activity. Any other kind
        // is a no-op.
        switch (kind) {
            case 6:
                // finish posted by the splash after its ad closed
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
