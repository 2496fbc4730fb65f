/*
 * Installs click listeners on a View that pass a click on only when more than one second has gone
 * by since the last accepted click. The click goes either to a Kotlin function or to a plain
 * OnClickListener.
 */
package ui.clickguard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ClickDebounceKt {
    public static final void setDebouncedOnClickAction(View view, final Function1<? super View, Unit> function1) {
        view.setOnClickListener(new DebouncedClickListener(function1));
    }

    // Clicks that come within one second of the last accepted click are ignored
    public static final void setDebouncedOnClickListener(View view, final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes; a rejected click leaves it unchanged,
            // so the window counts from the last accepted click.
            public long lastClickTime;

            public final void onClick(final View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                long currentTimeMillis = System.currentTimeMillis();
                // The test is strictly greater: clicks 1000 ms apart are dropped, and clicks 1001
                // ms apart pass.
                if (currentTimeMillis - this.lastClickTime > 1000) {
                    this.lastClickTime = currentTimeMillis;
                    onClickListener.onClick(view);
                    return;
                }
                new FastClickLogAction(view);
            }
        });
    }
}
