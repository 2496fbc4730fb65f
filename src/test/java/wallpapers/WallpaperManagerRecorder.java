/*
 * A Robolectric shadow for both WallpaperManager.setBitmap overloads. Each call stores the bitmap
 * in a static map keyed by its target flags, so a test can check which screens were set.
 */
package wallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Records the wallpapers set (Robolectric's own WallpaperManager shadow needs an SDK 36 class on SDK 35). */
@Implements(WallpaperManager.class)
public class WallpaperManagerRecorder {
    static final Map<Integer, Bitmap> SET = new HashMap<>();

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        // The four-argument form records under the flags passed in which and returns 1.
        SET.put(which, bitmap);
        return 1;
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        // The one-argument form takes no flags, so it records under system and lock combined, a
        // key distinct from the lock flag alone.
        SET.put(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, bitmap);
    }
}
