package ui.clickguard;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Function0 that, when invoked, returns the text "fast click: " followed by the view's toString();
 * constructing it alone builds no text.
 */
public final class FastClickLogAction extends Lambda implements Function0 {
    public final View view;

    public FastClickLogAction(View view) {
        super(0);
        this.view = view;
    }

    public final Object invoke() {
        StringBuilder c = new StringBuilder("fast click: ");
        c.append(this.view);
        return c.toString();
    }
}
