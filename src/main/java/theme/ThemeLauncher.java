/*
 * Starts another installed app by package name and marks the launch as coming from this theme. The
 * launch intent carries, as extras, this package's name, its app_name label (or "Theme" if that
 * string cannot be read) and the two theme flags. Any failure is caught and printed, including a
 * package that has no launch intent. In that case nothing is launched and no exception reaches the
 * caller.
 */
package theme;

import android.content.Context;
import android.content.Intent;

import com.kika.modulesystem.R;

import launcher.AppLauncher;

public final class ThemeLauncher extends AppLauncher {
    @Override
    public final void launch(Context context, String packageName, boolean waSpecificTheme, boolean tgSpecificTheme) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // The new-task and clear-task flags start the target in a fresh task, which also lets
            // a non-activity context start it.
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntentForPackage.putExtra("fromtheme", true);
            launchIntentForPackage.putExtra("themepackname", context.getPackageName());
            launchIntentForPackage.putExtra("wa_specific_theme", waSpecificTheme);
            launchIntentForPackage.putExtra("tg_specific_theme", tgSpecificTheme);
            String themeName = "Theme";
            try {
                themeName = context.getString(R.string.app_name);
            } catch (Exception ignored) {
            }
            launchIntentForPackage.putExtra("themename", themeName);
            context.startActivity(launchIntentForPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
