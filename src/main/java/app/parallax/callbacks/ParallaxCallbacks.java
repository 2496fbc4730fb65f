package app.parallax.callbacks;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

import result.ImageCropResult;

import functions.ActionCallback;
import functions.BitmapCallback;
import functions.ResultFunction;

/**
 * Bundles the four callbacks for a parallax load: model ready, bitmap ready, bitmap recycled and
 * finished. Each one carries an ImageCropResult type argument.
 */
public final class ParallaxCallbacks {

    public final ResultFunction<ParallaxImage, ImageCropResult> onModelLoaded;
    public final BitmapCallback<Integer, Bitmap, ImageCropResult> onBitmapReady;
    public final BitmapCallback<Integer, Bitmap, ImageCropResult> onBitmapRecycled;
    public final ActionCallback<ImageCropResult> onFinished;

    public ParallaxCallbacks(ResultFunction<? super ParallaxImage, ImageCropResult> onModelLoaded, BitmapCallback<? super Integer, ? super Bitmap, ImageCropResult> onBitmapReady, BitmapCallback<? super Integer, ? super Bitmap, ImageCropResult> onBitmapRecycled, ActionCallback<ImageCropResult> onFinished) {
        // These casts are unchecked. They narrow the wildcard parameters to exact types so the
        // fields can be invoked directly with ParallaxImage, Integer and Bitmap arguments.
        this.onModelLoaded = (ResultFunction<ParallaxImage, ImageCropResult>) onModelLoaded;
        this.onBitmapReady = (BitmapCallback<Integer, Bitmap, ImageCropResult>) onBitmapReady;
        this.onBitmapRecycled = (BitmapCallback<Integer, Bitmap, ImageCropResult>) onBitmapRecycled;
        this.onFinished = onFinished;
    }
}
