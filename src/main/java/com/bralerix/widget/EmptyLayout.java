/*
 * A frame that treats its layout children as page content and, on first use, adds a progress bar,
 * an error text and an inflated empty view on top of them. Every setter calls init first, so the
 * state views exist before any is shown. init records the content before adding its own views, so
 * those are not counted as content. The lifecycle gets the empty view once when it is created, and
 * each show or hide is reported. The states are independent: showing one does not hide the others
 * or the content.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a page's content (its children in the layout) with loading, error and empty states. The empty view (layout
 * empty_layout_view: empty_title, empty_btn) is handed to the page's EmptyLifeCycle once init builds it.
 */
public class EmptyLayout extends FrameLayout {
    public interface EmptyLifeCycle {
        void onEmptyViewCreated(View container);

        void onEmptyShow();

        void onEmptyHide();
    }

    /**
     * Holds the children present when init first ran; views added later are not counted.
     */
    private final List<View> content = new ArrayList<>();
    /**
     * Must be set before init runs to receive onEmptyViewCreated; a lifecycle set later still gets
     * show and hide calls.
     */
    private EmptyLifeCycle lifeCycle;
    private View loadingView;
    private View errorView;
    private View emptyView;

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /** Builds the state views once, all hidden; the content stays as it is. */
    public void init() {
        // emptyView is the last view built, so a non-null value marks init as done and repeat
        // calls return here.
        if (emptyView != null) {
            return;
        }
        // Collected before the state views are added, so content holds only the page's own views.
        for (int i = 0; i < getChildCount(); i++) {
            content.add(getChildAt(i));
        }
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView error = new TextView(getContext());
        error.setText(R.string.server_error_text);
        errorView = error;
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Inflated against this frame for its layout params but not attached, then added
        // explicitly.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_view, this, false);
        addView(emptyView);
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        if (lifeCycle != null) {
            lifeCycle.onEmptyViewCreated(emptyView);
        }
    }

    public void setLoadingVisible(boolean visible) {
        init();
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorVisible(boolean visible) {
        init();
        errorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmptyVisible(boolean visible) {
        init();
        emptyView.setVisibility(visible ? VISIBLE : GONE);
        // Reported on every call even when the visibility is unchanged, e.g. two
        // setEmptyVisible(false) calls give two onEmptyHide calls.
        if (lifeCycle != null) {
            if (visible) {
                lifeCycle.onEmptyShow();
            } else {
                lifeCycle.onEmptyHide();
            }
        }
    }

    public void setContentVisible(boolean visible) {
        init();
        for (View view : content) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
