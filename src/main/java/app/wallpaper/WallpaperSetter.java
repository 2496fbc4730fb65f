/*
 * Sets a bitmap as the device wallpaper through WallpaperManager and reports success as a boolean
 * instead of throwing.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public final class WallpaperSetter {

    /**
     * 设置壁纸
     *
     * @param context {@link android.content.Context}
     * @param bitmap  壁纸 {@link Bitmap}
     * @param target  设置壁纸的位置，只在 >= Android 7.0 生效
     */
    public static @WorkerThread
    boolean setWallpaper(Context context, Bitmap bitmap,
                         @Nullable Integer target) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context.getApplicationContext());
            // Only on API 24+ with target equal to FLAG_SYSTEM or FLAG_LOCK is a single screen
            // chosen, with no crop hint and backup allowed; a null target, any other value or an
            // older API falls through to the plain setBitmap call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && target != null) {
                if (target == WallpaperManager.FLAG_SYSTEM) {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    return true;
                }
                if (target == WallpaperManager.FLAG_LOCK) {
                    manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    return true;
                }
            }
            manager.setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
