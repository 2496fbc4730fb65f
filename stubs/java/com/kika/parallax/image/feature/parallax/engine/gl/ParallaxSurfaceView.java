package com.kika.parallax.image.feature.parallax.engine.gl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the parallax renderer's GL view (a renderer, not rebuilt): it keeps the rotation it is given and draws
 * its picture a little larger than itself, shifted as the device tilts.
 */
public class ParallaxSurfaceView extends View {
    public final float[] rotationMatrix = new float[16];
    private Drawable image;

    public ParallaxSurfaceView(Context context) {
        super(context);
    }

    public void setImageDrawable(Drawable image) {
        this.image = image;
        invalidate();
    }

    public void setRotationMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, rotationMatrix, 0, 16);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        // the third row of the rotation is the tilt about x and y: the picture moves up to a twentieth of the view
        int w = getWidth(), h = getHeight();
        int dx = (int) (rotationMatrix[8] * w / 20), dy = (int) (rotationMatrix[9] * h / 20);
        image.setBounds(dx - w / 20, dy - h / 20, dx + w + w / 20, dy + h + h / 20);
        image.draw(canvas);
    }
}
