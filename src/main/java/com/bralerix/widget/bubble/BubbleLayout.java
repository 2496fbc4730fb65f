/*
 * A frame that paints one path with its public paint: a rounded rectangle starting arrowHeight
 * below the top, plus a triangle rising from it to a tip at arrowX on the top edge. Callers set
 * the fields, and each draw reads them; nothing here redraws the view when they change.
 */
package com.bralerix.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a rounded bubble behind its content, with an arrow on top pointing at arrowX.
 */
public class BubbleLayout extends FrameLayout {
    public int arrowWidth;
    public int arrowHeight;
    public float arrowX;
    public float cornerRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and without this the bubble would never be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty frame draws no bubble.
        if (getChildCount() == 0) {
            return;
        }
        path.reset();
        path.addRoundRect(new RectF(0, arrowHeight, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        // Example: arrowX 100 and arrowWidth 20 give a base from 90 to 110 at y = arrowHeight and
        // a tip at (100, 0).
        path.moveTo(arrowX - arrowWidth / 2f, arrowHeight);
        path.lineTo(arrowX, 0);
        path.lineTo(arrowX + arrowWidth / 2f, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
