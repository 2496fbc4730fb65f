package searchpanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Gives the field the focus once the panel is open.
 */
public final class OpenAnimatorListener extends AnimatorListenerAdapter {
    public final SearchLayout layout;

    public OpenAnimatorListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Focus waits for the end, so the field is never focused mid-slide.
        layout.searchEditText.requestFocus();
    }
}
