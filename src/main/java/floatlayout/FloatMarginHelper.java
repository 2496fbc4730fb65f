/*
 * Reads and writes saved margins of the floating keyboard; SettingsService builds a key for each
 * side (left or bottom) and orientation.
 */
package floatlayout;

import android.content.Context;

import androidx.annotation.NonNull;

import keyboardview.KeyboardViewProvider;
import screen.ScreenMetrics;
import settings.SettingsService;
import app.util.PreferenceHelper;

public final class FloatMarginHelper {

    public static int getFloatMargin(@NonNull Context context, boolean isLeft, boolean isPortrait) {
        String floatMarginKey = SettingsService.getFloatMarginKey(isLeft, isPortrait);
        // With no saved value, the left margin centers the keyboard, e.g. (1080 − 900) / 2 = 90,
        // and the bottom margin is the touch height.
        int floatMarginDef = (isLeft ?
                (ScreenMetrics.getDisplayWidth(context) - KeyboardViewProvider.getKeyboardWidth()) / 2 :
                FloatKeyboardManager.getInstance().getTouchHeight());
        int floatMargin = PreferenceHelper.getInt(floatMarginKey, floatMarginDef);
        // Results are clamped: the left margin to at least 0, the bottom margin to at least the
        // touch height.
        if (isLeft) {
            if (floatMargin < 0) {
                floatMargin = 0;
            }
        } else {
            int touchHeight = FloatKeyboardManager.getInstance().getTouchHeight();
            if (floatMargin < touchHeight) {
                floatMargin = touchHeight;
            }
        }
        return floatMargin;
    }

    public static void saveFloatMargin(boolean isLeft, boolean isPortrait, int margin) {
        // Negative margins are dropped without saving.
        if (margin >= 0) {
            String floatMarginKey = SettingsService.getFloatMarginKey(isLeft, isPortrait);
            PreferenceHelper.putInt(floatMarginKey, margin);
        }
    }
}
