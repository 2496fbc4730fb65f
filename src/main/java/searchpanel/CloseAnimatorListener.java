package searchpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Takes the panel off the keyboard once it is closed.
 */
public final class CloseAnimatorListener extends AnimatorListenerAdapter {
    public final SearchLayout layout;

    public CloseAnimatorListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removal waits for the end so the closing slide can finish before the view leaves.
        layout.removeSelf();
    }
}
