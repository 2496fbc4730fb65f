/*
 * Finds and decodes theme bitmaps by name, searching res/drawable-xhdpi-v4 first and then
 * res/drawable-xxhdpi-v4 under resourcePath. Each directory is listed lazily on first use, and
 * that listing is reused afterwards. Decoded bitmaps are cached by name, while failures are not
 * cached and are retried. ThemeDrawableFactory uses it for every image that is not a state list.
 */
package theme.resource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.text.StringsKt;

public final class ThemeResourceLoader {
    
    public final String resourcePath;
    public final ArrayMap<String, Bitmap> bitmapCache;
    
    @Nullable
    public String[] drawableNamesXhdpi;
    @Nullable
    public String[] drawableNamesXxhdpi;
    /**
     * These flags are separate from the arrays because File.list returns null for a missing
     * directory, and without them such a directory would be listed again on every lookup.
     */
    public boolean xhdpiListed;
    public boolean xxhdpiListed;
    
    public ThemeResourceLoader(@NonNull String resourcePath) {
        this.resourcePath = resourcePath;
        this.bitmapCache = new ArrayMap<>(6);
    }
    
    /**
     * 按名称查找 drawable 文件。返回完整路径或 null。
     */
    @Nullable
    public String findDrawableFile(@NonNull String name) {
        // xhdpi 目录
        if (!xhdpiListed) {
            String file = resourcePath + "/res/drawable-xhdpi-v4";
            drawableNamesXhdpi = new File(file).list();
            xhdpiListed = true;
        }
        // xhdpi wins when both directories hold a match; for example, "btn.png" in both gives
        // ".../res/drawable-xhdpi-v4/btn.png".
        String found = findInList(drawableNamesXhdpi, name);
        if (found != null && !StringsKt.isBlank(found)) {
            return resourcePath + "/res/drawable-xhdpi-v4/" + found;
        }
        
        // xxhdpi 目录
        if (!xxhdpiListed) {
            String file = resourcePath + "/res/drawable-xxhdpi-v4";
            drawableNamesXxhdpi = new File(file).list();
            xxhdpiListed = true;
        }
        found = findInList(drawableNamesXxhdpi, name);
        if (found != null && !StringsKt.isBlank(found)) {
            return resourcePath + "/res/drawable-xxhdpi-v4/" + found;
        }
        return null;
    }
    
    /**
     * 加载指定名称的 bitmap（缓存）。
     */
    @Nullable
    public Bitmap loadBitmap(@NonNull String name) {
        Bitmap cached = bitmapCache.get(name);
        if (cached != null) return cached;
        
        Bitmap bitmap = null;
        try {
            String path = findDrawableFile(name);
            if (path != null) {
                // decodeFile returns null for a file it cannot decode; that result is not cached,
                // so the file is decoded again on the next request.
                bitmap = BitmapFactory.decodeFile(path);
            }
        } catch (Exception ignored) {
        }
        if (bitmap != null) {
            bitmapCache.put(name, bitmap);
        }
        return bitmap;
    }
    
    @Nullable
    private String findInList(@Nullable String[] list, @NonNull String name) {
        if (list == null) return null;
        // Returns the first match in the listing's order, and File.list gives no order, so with
        // both "key.png" and "key.webp" present either one may be chosen.
        ResourceNameMatcher matcher = new ResourceNameMatcher(name);
        for (String fileName : list) {
            if (matcher.invoke(fileName)) {
                return fileName;
            }
        }
        return null;
    }
}
