package helper;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Puts the app's own wallpaper behind a screen.
 */
public final class SuppressionHelper {
    private SuppressionHelper() {}

    public static void applyBackground(Activity activity, ImageView imageView) {
        // Shows the theme package's wallpaper when it has one, else the keyboard background.
        imageView.setImageResource(FloatModeChecker.getImage(activity.getResources()));
    }
}
