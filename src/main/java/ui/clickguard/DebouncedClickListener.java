package ui.clickguard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that runs a stored Kotlin function for a click only if more than 1000 ms have
 * passed since the last click it let through. Faster clicks are dropped.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Zero at first, so the first click is always accepted.
     */
    public long lastClickTime;
    public final Function1<View, Unit> action;

    public DebouncedClickListener(Function1<? super View, Unit> function1) {
        this.action = (Function1<View, Unit>) function1;
    }

    public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastClickTime > 1000) {
            this.lastClickTime = currentTimeMillis;
            this.action.invoke(view);
            return;
        }
        new FastClickLogAction(view);
    }
}
