package app.themecard;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import imaging.LoadPlaceholder;

import loading.LoadListener;

/**
 * Load listener whose callbacks do nothing with the result.
 */
public final class DrawableLoadListener implements LoadListener<Drawable> {
    @Override
    public final void onLoadCleared(@Nullable LoadPlaceholder placeholder) {
    }
    @Override
    public final void onResourceReady(Object object) {
        // The cast fails fast if the loaded resource is not a Drawable; the value is not used.
        Drawable drawable = (Drawable) object;
    }
}
