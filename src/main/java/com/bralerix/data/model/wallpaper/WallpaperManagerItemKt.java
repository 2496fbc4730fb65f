/*
 * Wraps each wallpaper in a WallpaperManagerItem whose flag starts false, preserving order; null
 * or empty input gives Kotlin's immutable empty list.
 */
package com.bralerix.data.model.wallpaper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class WallpaperManagerItemKt {
    public static final List<WallpaperManagerItem> toManagerItems(List<Wallpaper> list) {
        List<WallpaperManagerItem> result;
        if (list == null || list.isEmpty()) {
            result = (List) EmptyList.INSTANCE;
        } else {
            // collectionSizeOrDefault returns the list's size here, since a List is a Collection;
            // 10 is only its fallback for other iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Wallpaper wallpaper : list) {
                arrayList.add(new WallpaperManagerItem(wallpaper, false));
            }
            result = arrayList;
        }
        return result;
    }
}
