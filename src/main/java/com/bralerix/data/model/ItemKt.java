/*
 * Turns model lists into adapter items. toThemeItems asks the Android package manager about each
 * theme's package and wraps only the themes it cannot find, keeping input order. toItems wraps
 * every wallpaper in a WallpaperItem, one for one, and maps null or empty input to Kotlin's shared
 * empty list.
 */
package com.bralerix.data.model;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ItemKt {
    public static final List<ThemeItem> toThemeItems(List<Theme> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The capacity is the input size, which is an upper bound because installed themes are
        // skipped.
        ArrayList arrayList = new ArrayList(list.size());
        ArrayList himAppsList = new ArrayList();
        Context context = App.getContext();
        for (Theme theme : list) {
            boolean installed;
            String pkg = theme.getPackageName();
            try {
                PackageManager pm = context.getPackageManager();
                // Any exception from the lookup, such as the package-not-found error, marks the
                // theme as not installed, so the theme is listed.
                pm.getPackageInfo(pkg, 1);
                installed = true;
            } catch (Exception e) {
                installed = false;
            }
            // Only themes whose package is not installed are listed
            if (!installed) {
                arrayList.add(new ThemeItem(theme));
            }
        }
        arrayList.addAll(himAppsList);
        return arrayList;
    }

    public static final List<Item> toItems(List<Wallpaper> list) {
        List<Item> result;
        // Null and empty input both yield the immutable EmptyList, so callers must not add to the
        // result.
        if (list == null || list.isEmpty()) {
            result = (List) EmptyList.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Wallpaper wallpaper : list) {
                arrayList.add(new WallpaperItem(wallpaper));
            }
            result = arrayList;
        }
        return result;
    }
}
