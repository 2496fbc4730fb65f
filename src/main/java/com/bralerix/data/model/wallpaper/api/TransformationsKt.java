/*
 * Maps API response objects to wallpaper models from the top down. toWallpaperData converts each
 * section with toWallpaperSection, which converts each item with toWallpaper and drops the items
 * that come back null. A wallpaper is built only when key, title, content, thumb URL, author and
 * lock are all non-null, so incomplete entries vanish without failing the whole response. Title
 * and offset pass through unchanged.
 */
package com.bralerix.data.model.wallpaper.api;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperData;
import com.bralerix.data.model.wallpaper.WallpaperSection;

import com.bralerix.data.model.wallpaper.State;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class TransformationsKt {
    /**
     * Returns null, not an exception, when any of the six required fields is missing; for example,
     * an item lacking only its author yields null.
     */
    public static final Wallpaper toWallpaper(ApiWallpaper apiWallpaper) {
        Wallpaper wallpaper;
        Intrinsics.checkNotNullParameter(apiWallpaper, "<this>");
        wallpaper = null;
        if (!(apiWallpaper.getKey() == null || apiWallpaper.getTitle() == null || apiWallpaper.getContent() == null || apiWallpaper.getThumbUrl() == null || apiWallpaper.getAuthor() == null || apiWallpaper.getLock() == null)) {
            // The seventh parameter takes its default, a state with nothing unlocked.
            wallpaper = new Wallpaper(apiWallpaper.getKey(), apiWallpaper.getTitle(), apiWallpaper.getContent(), apiWallpaper.getThumbUrl(), apiWallpaper.getAuthor(), apiWallpaper.getLock(), new State(0));
        }
        return wallpaper;
    }

    public static final WallpaperData toWallpaperData(ApiWallpaperData apiWallpaperData) {
        Intrinsics.checkNotNullParameter(apiWallpaperData, "<this>");
        String title = apiWallpaperData.getTitle();
        Iterable<ApiWallpaperSection> sections = apiWallpaperData.getSections();
        // Sections keep their count and order, and none is dropped, even one whose items were all
        // filtered out and is now empty.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        Iterator iterator = sections.iterator();
        while (iterator.hasNext()) {
            WallpaperSection section = TransformationsKt.toWallpaperSection((ApiWallpaperSection)iterator.next());
            arrayList.add(section);
        }
        return new WallpaperData(title, arrayList, apiWallpaperData.getOffset());
    }

    public static final WallpaperSection toWallpaperSection(ApiWallpaperSection apiWallpaperSection) {
        Intrinsics.checkNotNullParameter(apiWallpaperSection, "<this>");
        Iterable<ApiWallpaper> items = apiWallpaperSection.getItems();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = items.iterator();
        // The outer loop runs exactly once: the inner loop does the work, and the break then
        // leaves.
        while (true) {
            while (iterator.hasNext()) {
                final ApiWallpaper apiWallpaper = (ApiWallpaper)iterator.next();
                Wallpaper wallpaper = TransformationsKt.toWallpaper(apiWallpaper);
                // For example, three items where one has a null thumb URL give a section of two
                // wallpapers.
                if (wallpaper != null) {
                    Wallpaper wallpaper2 = wallpaper;
                    arrayList.add(wallpaper2);
                }
            }
            break;
        }
        return new WallpaperSection(arrayList);
    }
}
