/*
 * Image view that measures normally, then overrides its height to 16/9 of the measured width.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose height follows its width at a screen's 9:16 ratio.
 */
public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division truncates: a width of 1080 gives 1920 and a width of 100 gives 177, and
        // the parent's height spec is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 16 / 9);
    }
}
