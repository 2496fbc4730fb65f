/*
 * Holds the four load callbacks as public final fields so the loading code can call them directly;
 * nothing here invokes them.
 */
package app.parallax.callbacks;

import android.graphics.Bitmap;

import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bundles the four callbacks for a parallax load: model ready, bitmap ready, bitmap recycled and
 * finished. Each one returns Unit.
 */
public final class ParallaxCallbacks {

    public final Function1<ParallaxImage, Unit> onModelLoaded;
    public final Function2<Integer, Bitmap, Unit> onBitmapReady;
    public final Function2<Integer, Bitmap, Unit> onBitmapRecycled;
    public final Function0<Unit> onFinished;

    public ParallaxCallbacks(Function1<? super ParallaxImage, Unit> onModelLoaded, Function2<? super Integer, ? super Bitmap, Unit> onBitmapReady, Function2<? super Integer, ? super Bitmap, Unit> onBitmapRecycled, Function0<Unit> onFinished) {
        // These casts are unchecked and erased, so nothing is tested at runtime; a function that
        // accepts a supertype still runs when given the exact type. No argument is null-checked.
        this.onModelLoaded = (Function1<ParallaxImage, Unit>) onModelLoaded;
        this.onBitmapReady = (Function2<Integer, Bitmap, Unit>) onBitmapReady;
        this.onBitmapRecycled = (Function2<Integer, Bitmap, Unit>) onBitmapRecycled;
        this.onFinished = onFinished;
    }
}
