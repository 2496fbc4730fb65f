/*
 * Builds a text that reports the size of the saved list; for three wallpapers it gives
 * "wallpapers: 3 ,  saved", with the spacing exactly as written.
 */
package data.local;

import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SavedListMessage extends Lambda implements Function0 {
    public final List<Wallpaper> wallpapers;

    public SavedListMessage(List<Wallpaper> $wallpapers) {
        super(0);
        this.wallpapers = $wallpapers;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        return builder.append("wallpapers: ").append(this.wallpapers.size()).append(" ,  saved").toString();
    }
}
