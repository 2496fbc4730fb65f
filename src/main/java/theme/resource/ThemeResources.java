/*
 * Connects the four theme helpers to one theme directory. The color state factory shares the color
 * reader, and the drawable factory shares the bitmap loader, so their caches are shared.
 * Construction reads no files; each file is read on its first lookup.
 */
package theme.resource;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ThemeResources {

    public final ThemeColorReader colorReader;
    public final ColorStateListFactory colorStates;
    public final ThemeResourceLoader bitmapLoader;
    public final ThemeDrawableFactory drawableFactory;

    public ThemeResources(Context context, @NonNull String filePath) {
        colorReader = new ThemeColorReader(filePath);
        colorStates = new ColorStateListFactory(colorReader);
        bitmapLoader = new ThemeResourceLoader(filePath);
        drawableFactory = new ThemeDrawableFactory(context, filePath, bitmapLoader);
    }
}
