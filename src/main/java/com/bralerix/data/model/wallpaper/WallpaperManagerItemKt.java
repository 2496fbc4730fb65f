package com.bralerix.data.model.wallpaper;

import java.util.ArrayList;
import java.util.List;

import mk.f;
import mk.n_2;

public final class WallpaperManagerItemKt {
    public static final List<WallpaperManagerItem> toManagerItems(List<Wallpaper> list) {
        List<WallpaperManagerItem> result;
        // Null or empty input returns the shared empty list; otherwise every wallpaper starts with
        // the flag set to false.
        if (list == null || list.isEmpty()) {
            result = n_2.a;
        } else {
            ArrayList arrayList = new ArrayList(f.J(list));
            for (Wallpaper wallpaper : list) {
                arrayList.add(new WallpaperManagerItem(wallpaper, false));
            }
            result = arrayList;
        }
        return result;
    }
}
