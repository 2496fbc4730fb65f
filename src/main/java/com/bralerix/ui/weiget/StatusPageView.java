/*
 * A frame that inflates a loading view and an error view with a retry button, and hides itself
 * whenever neither is visible. setLoadingVisible and setErrorVisible each toggle one child and
 * then recompute the frame's own visibility. The retry click goes through HomeClickListener kind 1
 * with this view as its target.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.panda.R;

import app.theme.home.HomeClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A list's status page: a loading spinner, or an error message whose retry button runs retryAction. */
public class StatusPageView extends FrameLayout {
    public static final int STATE_DEFAULT = 0;
    /**
     * Set through setRetryListener and null until then.
     */
    public Function0<Unit> retryAction;
    private final View loadingView;
    private final View errorView;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.status_page_view, this, true);
        loadingView = findViewById(R.id.status_loading);
        errorView = findViewById(R.id.status_error);
        findViewById(R.id.status_retry).setOnClickListener(new HomeClickListener(this, 1));
    }

    public void setRetryListener(Function0<Unit> retryAction) {
        this.retryAction = retryAction;
    }

    public void setLoadingVisible(Boolean visible) {
        // visible is a boxed Boolean, so passing null throws on unboxing.
        loadingView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setErrorVisible(Boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: with loading hidden and the error shown the frame stays visible, and hiding
        // both hides the whole frame.
        setVisibility(loadingView.getVisibility() == VISIBLE || errorView.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
