package tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.detail.WallpaperSetAsFragment;
import app.wallpaper.WallpaperSetter;

/**
 * The app's own background task, made with a kind that picks the branch and the type target is cast to.
 */
public final class SetAsRunnable implements Runnable {
    public final Object target;
    public final Bitmap bitmap;
    public final Integer selection;
    public final int kind;

    public SetAsRunnable(Object target, Bitmap bitmap, Integer selection, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // sets the wallpaper off the main thread, then tells the host on the main thread
                WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) target;
                // A detached fragment has no context. In that case no wallpaper is set and the
                // host is not told.
                Context context = fragment.getContext();
                if (context == null) {
                    break;
                }
                // Only a successful set reaches the host; a failure posts nothing.
                if (WallpaperSetter.setWallpaper(context, bitmap, selection)) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Checked again on the main thread when the post runs, because the
                        // fragment may have been removed in the meantime.
                        if (fragment.isAdded() && fragment.listener != null) {
                            fragment.listener.onSetAs(selection);
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }
}
