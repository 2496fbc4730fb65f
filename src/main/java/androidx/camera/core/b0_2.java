package androidx.camera.core;

import ui.splash.SplashFragment;

/**
 * The app's own Runnable, posted with a kind that picks the branch and the type target is cast to.
 */
public final class b0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // splash shown for its minimum time with an ad loaded: complete it, which shows the ad
                ((SplashFragment) target).completeSplash();
                break;
            default:
                break;
        }
    }
}
