package com.kika.parallax.image.feature.parallax.engine.gl;

import android.content.Context;
import android.view.View;

/** Stand-in for the parallax renderer's GL view (a renderer, not rebuilt): it keeps the rotation it is given. */
public class ParallaxSurfaceView extends View {
    public final float[] rotationMatrix = new float[16];

    public ParallaxSurfaceView(Context context) {
        super(context);
    }

    public void setRotationMatrix(float[] matrix) {
        System.arraycopy(matrix, 0, rotationMatrix, 0, 16);
        invalidate();
    }
}
