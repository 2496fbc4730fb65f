package ui.clickguard;

import android.view.View;

import g7.k0_2;

import lk.m_2;

import vk.l_2;

/**
 * Holds the time of the last accepted click; rejected clicks do not move the window, so steady
 * tapping still gets through once per second.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final l_2<View, m_2> action;

    public DebouncedClickListener(l_2<? super View, m_2> function1) {
        this.action = (l_2<View, m_2>) function1;
    }

    public final void onClick(final View view) {
        k0_2.p(view, "v");
        long currentTimeMillis = System.currentTimeMillis();
        // For example, clicks at 0, 600 and 1100 ms after an accepted one: only the one at 1100
        // runs the action.
        if (currentTimeMillis - this.lastClickTime > 1000) {
            this.lastClickTime = currentTimeMillis;
            this.action.invoke(view);
            return;
        }
        new FastClickLogAction(view);
    }
}
