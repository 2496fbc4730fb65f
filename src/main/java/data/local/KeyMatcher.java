/*
 * Predicate used with removeAll: it returns true when an item's key equals the captured
 * wallpaper's key, compared with Intrinsics.areEqual, so two null keys also match; a null item
 * throws.
 */
package data.local;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class KeyMatcher extends Lambda implements Function1 {
    public final Wallpaper wallpaper;

    public KeyMatcher(Wallpaper $wallpaper) {
        super(1);
        this.wallpaper = $wallpaper;
    }

    @Override
    public final Object invoke(Object item) {
        Wallpaper candidate = (Wallpaper) item;
        Intrinsics.checkNotNullParameter(candidate, "it");
        return Intrinsics.areEqual(candidate.getKey(), this.wallpaper.getKey());
    }
}
