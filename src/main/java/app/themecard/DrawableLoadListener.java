/*
 * Glide CustomTarget whose callbacks take no action. A load into it runs the request but places
 * the drawable in no view, and nothing is released when the load is cleared.
 */
package app.themecard;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;



public final class DrawableLoadListener extends CustomTarget<Drawable> {
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
    @Override
    public final void onResourceReady(@NonNull Drawable object, @Nullable Transition<? super Drawable> transition) {
        // The value is not used.
        Drawable drawable = object;
    }
}
