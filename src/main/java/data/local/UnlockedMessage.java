/*
 * Builds the wallpaper key followed by " unlocked"; a null key gives "null unlocked", while a null
 * wallpaper throws.
 */
package data.local;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnlockedMessage extends Lambda implements Function0 {
    public final Wallpaper wallpaper;

    public UnlockedMessage(Wallpaper $wallpaper) {
        super(0);
        this.wallpaper = $wallpaper;
    }

    @Override
    public final Object invoke() {
        String key = this.wallpaper.getKey();
        return key + " unlocked";
    }
}
