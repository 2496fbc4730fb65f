/*
 * Builds a text from the wallpaper's toString followed by " saved"; String.valueOf turns a null
 * wallpaper into "null saved".
 */
package data.local;

import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SavedMessage extends Lambda implements Function0 {
    public final Wallpaper wallpaper;

    public SavedMessage(Wallpaper $wallpaper) {
        super(0);
        this.wallpaper = $wallpaper;
    }

    @Override
    public final Object invoke() {
        String description = String.valueOf(this.wallpaper);
        return description + " saved";
    }
}
