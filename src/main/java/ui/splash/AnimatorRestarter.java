/*
 * Restarts the given AnimatorSet whenever one run ends; attached to that same set, it makes the
 * set loop until its listeners are removed.
 */
package ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorRestarter extends AnimatorListenerAdapter {
	public final AnimatorSet animatorSet;

	public AnimatorRestarter(AnimatorSet set) {
		super();
		this.animatorSet = set;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		Intrinsics.checkNotNullParameter(animation, "animation");
		animatorSet.start();
	}
}
