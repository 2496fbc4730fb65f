package ui.clickguard;

import android.view.View;

import g7.k0_2;

import lk.m_2;

import vk.l_2;

public final class ClickDebounceKt {
    /**
     * Each view gets its own listener instance, so the one-second window is tracked per view and a
     * rapid click on one view never blocks another.
     */
    public static final void setDebouncedOnClickAction(View view, final l_2<? super View, m_2> function1) {
        view.setOnClickListener(new DebouncedClickListener(function1));
    }

    // Clicks that come within one second of the last accepted click are ignored
    public static final void setDebouncedOnClickListener(View view, final View.OnClickListener onClickListener) {
        k0_2.p(onClickListener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            public final void onClick(final View view) {
                k0_2.p(view, "v");
                long currentTimeMillis = System.currentTimeMillis();
                // Strictly greater than 1000 ms, so a click exactly one second after the last
                // accepted one is still dropped; lastClickTime starts at zero, so the first click
                // always passes.
                if (currentTimeMillis - this.lastClickTime > 1000) {
                    this.lastClickTime = currentTimeMillis;
                    onClickListener.onClick(view);
                    return;
                }
                // A rejected click only builds a message supplier; the listener is never called
                // and lastClickTime is left unchanged.
                new FastClickLogAction(view);
            }
        });
    }
}
