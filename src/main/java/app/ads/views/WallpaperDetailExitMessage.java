/*
 * Builds a diagnostic text about leaving the wallpaper detail screen, giving
 * SuppressionHelper.isFirstExit and lastEnterAdShown as they stand when invoke is called. A single
 * shared instance serves every call, since the object holds no state.
 */
package app.ads.views;

import vk.a_2;
import wallpaper.SuppressionHelper;
import wk.j_2;

public final class WallpaperDetailExitMessage extends j_2 implements a_2 {
    public static final WallpaperDetailExitMessage instance = new WallpaperDetailExitMessage();

    public WallpaperDetailExitMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = android.support.v4.media.c_2.c("wallpaper detail exit  >>>>>> isFirstExit ");
        sb.append(SuppressionHelper.isFirstExit);
        sb.append(" lastEnterAdShown ");

        sb.append(SuppressionHelper.lastEnterAdShown);
        return sb.toString();
    }
}
