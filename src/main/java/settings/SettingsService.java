package settings;

/**
 * The keyboard's settings service: float mode per orientation (-1 until read from preferences)
 * and the preference keys of the float keyboard's margins.
 */
public class SettingsService {
    public int portraitFloatMode = -1;
    public int landscapeFloatMode = -1;

    public static String getFloatMarginKey(boolean isLeft, boolean isPortrait) {
        return "pref_float_margin_" + (isLeft ? "left" : "bottom") + (isPortrait ? "_port" : "_land");
    }
}
