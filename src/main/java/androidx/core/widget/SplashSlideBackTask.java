package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * The app's own Runnable, posted with a kind that picks the branch and the type target is cast to.
 */
public final class SplashSlideBackTask implements Runnable {
    public final Object target;
    public final int kind;

    public SplashSlideBackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // splash image sliding back down: its transition runs in reverse
                Drawable drawable = ((ImageView) target).getDrawable();
                // Only a TransitionDrawable can reverse. Any other drawable, or none, is left as
                // it is. The reverse takes 100 ms.
                if (drawable instanceof TransitionDrawable) {
                    ((TransitionDrawable) drawable).reverseTransition(100);
                }
                break;
            }
            default:
                break;
        }
    }
}
