package ui.clickguard;

import android.support.v4.media.c_2;
import android.view.View;

import vk.a_2;

import wk.j_2;

/**
 * Builds the "fast click" message lazily, so the string is only made when invoke is called.
 */
public final class FastClickLogAction extends j_2 implements a_2 {
    public final View view;

    public FastClickLogAction(View view) {
        super(0);
        this.view = view;
    }

    public final Object invoke() {
        StringBuilder c = c_2.c("fast click: ");
        c.append(this.view);
        return c.toString();
    }
}
