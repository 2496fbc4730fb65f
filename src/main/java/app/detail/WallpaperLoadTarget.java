/*
 * Glide target that receives the downloaded wallpaper bitmap. If the fragment is still attached,
 * it hands the bitmap and the chosen selection to a SetAsRunnable on a new single-thread executor.
 * Clearing the load does nothing.
 */
package app.detail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.util.concurrent.Executors;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import tasks.SetAsRunnable;

public final class WallpaperLoadTarget extends CustomTarget {

    public final WallpaperSetAsFragment fragment;
    public final Integer selection;

    public WallpaperLoadTarget(WallpaperSetAsFragment fragment, Integer selection) {
        this.fragment = fragment;
        this.selection = selection;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast holds because WallpaperSetAsFragment builds this request with asBitmap().
        Bitmap resourceBitmap = (Bitmap) resource;
        // When the fragment has been removed by the time the load finishes, the bitmap is dropped
        // and nothing is set.
        if (this.fragment.isAdded()) {
            WallpaperSetAsFragment fragment = this.fragment;
            Integer selection = this.selection;
            WallpaperSetAsFragment.Companion companion = WallpaperSetAsFragment.Companion;
            Executors.newSingleThreadExecutor().submit(new SetAsRunnable(fragment, resourceBitmap, selection, 1));
        }
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
