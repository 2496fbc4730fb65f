package com.bralerix.floatingkbd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import reactive.Releasable;

/**
 * The float keyboard's progress bar: a line whose width follows the progress while a task runs.
 */
public class BothLineProgress extends View {
    public final AtomicBoolean showing = new AtomicBoolean(false);
    public Releasable disposable;
    public float progressValue;
    public ViewGroup.LayoutParams layoutParams;

    public BothLineProgress(Context context) {
        super(context);
    }

    /**
     * Keeps the params passed in, so they can be read back from layoutParams later without a cast.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        super.setLayoutParams(params);
    }
}
