/*
 * Draws the image scaled to cover a centred viewport of viewportRatio, shifted by offsets that
 * onTouchEvent adds drag deltas to. place clamps those offsets so the viewport stays covered.
 * onDraw and crop share the offsets and the scale, so crop cuts what was last shown. Before
 * layout, crop treats the bitmap's own size as the view size.
 */
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the crop view library (not served here): shows the image covering a centred
 * viewport of the given width/height ratio with a border, lets the user drag it, and crop()
 * returns the part of the bitmap inside the viewport.
 */
public class CropBorderView extends ImageView {
    private final Paint border = new Paint();
    private float viewportRatio = 1f;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3f);
    }

    public void setViewportRatio(float ratio) {
        viewportRatio = ratio;
        requestLayout();
    }

    private Bitmap bitmap() {
        return getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
    }

    /** The viewport inside a view of w x h. */
    private RectF viewport(float w, float h) {
        float vw = w;
        float vh = w / viewportRatio;
        if (vh > h) {
            vh = h;
            vw = h * viewportRatio;
        }
        return new RectF((w - vw) / 2, (h - vh) / 2, (w + vw) / 2, (h + vh) / 2);
    }

    /** Keeps the viewport covered by the image, and places the image in the view. */
    private float place(Bitmap bitmap, RectF viewport) {
        float scale = Math.max(viewport.width() / bitmap.getWidth(), viewport.height() / bitmap.getHeight());
        float slackX = (bitmap.getWidth() * scale - viewport.width()) / 2;
        float slackY = (bitmap.getHeight() * scale - viewport.height()) / 2;
        offsetX = Math.max(-slackX, Math.min(slackX, offsetX));
        offsetY = Math.max(-slackY, Math.min(slackY, offsetY));
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = bitmap();
        RectF viewport = viewport(getWidth(), getHeight());
        if (bitmap != null) {
            float scale = place(bitmap, viewport);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(viewport.centerX() - bitmap.getWidth() * scale / 2 + offsetX,
                    viewport.centerY() - bitmap.getHeight() * scale / 2 + offsetY);
            setImageMatrix(matrix);
        }
        super.onDraw(canvas);
        canvas.drawRect(viewport, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the image inside the viewport, or null without an image. */
    public Bitmap crop() {
        Bitmap bitmap = bitmap();
        if (bitmap == null) {
            return null;
        }
        float w = getWidth() > 0 ? getWidth() : bitmap.getWidth();
        float h = getHeight() > 0 ? getHeight() : bitmap.getHeight();
        RectF viewport = viewport(w, h);
        float scale = place(bitmap, viewport);
        int cw = Math.min(bitmap.getWidth(), Math.round(viewport.width() / scale));
        int ch = Math.min(bitmap.getHeight(), Math.round(viewport.height() / scale));
        int left = Math.round((bitmap.getWidth() - cw) / 2f - offsetX / scale);
        int top = Math.round((bitmap.getHeight() - ch) / 2f - offsetY / scale);
        left = Math.max(0, Math.min(bitmap.getWidth() - cw, left));
        top = Math.max(0, Math.min(bitmap.getHeight() - ch, top));
        return Bitmap.createBitmap(bitmap, left, top, cw, ch);
    }
}
