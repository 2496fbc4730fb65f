/*
 * On each frame, narrows the search box and shifts it left as the animated value goes from 0 to 1.
 */
package searchpanel;

import android.animation.ValueAnimator;

/**
 * Slides the search box out: scale 1 to 0.
 */
public final class CloseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchLayout layout;

    public CloseAnimatorUpdateListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (float) animation.getAnimatedValue();
        // For example, at f = 0.5 with slideOffset 540 the box has scale 0.5 and translation -270;
        // at f = 1 it has scale 0 and translation -540.
        layout.containerBg.setScaleX(1 - f);
        layout.containerBg.setTranslationX(-layout.slideOffset * f);
    }
}
