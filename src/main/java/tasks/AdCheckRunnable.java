package tasks;

import ui.splash.SplashFragment;
import databinding.SplashBinding;

/**
 * Runnable posted by a screen; kind picks the branch and the type target is cast to.
 */
public final class AdCheckRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AdCheckRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so target must always be a SplashFragment.
        switch (kind) {
            default: {
                // splash progress tick: one percent every adDelay, so the bar fills over the timeout
                SplashFragment fragment = (SplashFragment) target;
                SplashBinding binding = (SplashBinding) fragment.binding;
                // Stops the chain once the view is gone or the bar is full. Only a tick that
                // advances schedules the next one.
                if (binding == null || fragment.progress >= 100) {
                    return;
                }
                // For example, progress 42 becomes 43 and the label reads "43%".
                fragment.progress++;
                binding.loadingPB.setProgress(fragment.progress);
                binding.progressTV.setText(fragment.progress + "%");
                fragment.scheduleAdCheck();
                break;
            }
        }
    }
}
