package androidx.camera.core;

import ui.splash.SplashFragment;

/**
 * The app's own Runnable, posted with a kind that picks the branch and the type target is cast to.
 */
public final class SplashTimeoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public SplashTimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 9 acts; other kinds are ignored.
        switch (kind) {
            case 9: {
                // splash timeout: no ad came in time, so the splash completes and moves on
                SplashFragment fragment = (SplashFragment) target;
                // Completes the splash first, then navigates with false.
                fragment.completeSplash();
                fragment.navigateNext(false);
                break;
            }
            default:
                break;
        }
    }
}
