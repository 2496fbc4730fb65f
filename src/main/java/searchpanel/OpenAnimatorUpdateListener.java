/*
 * On each frame, widens the search box and slides it back from the left as the animated value goes
 * from 0 to 1.
 */
package searchpanel;

import android.animation.ValueAnimator;

/**
 * Slides the search box in: scale 0 to 1, offset to 0.
 */
public final class OpenAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchLayout layout;

    public OpenAnimatorUpdateListener(SearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (float) animation.getAnimatedValue();
        layout.containerBg.setScaleX(f);
        // For example, at f = 0.5 with slideOffset 540 the box has scale 0.5 and translation -270;
        // at f = 1 it reaches scale 1 and translation 0.
        layout.containerBg.setTranslationX(-layout.slideOffset * (1 - f));
    }
}
