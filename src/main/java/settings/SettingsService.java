package settings;

import app.util.PreferenceHelper;

/**
 * The keyboard's settings service: float mode per orientation (-1 until read from preferences),
 * one-hand and split mode,
 * the preference keys of the float keyboard's margins, and the chosen emoji package.
 */
public class SettingsService {
    /**
     * -1 marks "not read yet"; a caller must load the preference before using it.
     */
    public int portraitFloatMode = -1;
    public int landscapeFloatMode = -1;
    /**
     * Fallback for getPackageSetting while pref_emoji_package is unset; changing it changes that
     * result.
     */
    public String defaultPackageSetting = "default";

    /**
     * Static, unlike split mode; both read and write preferences directly, with false as the
     * default.
     */
    public static boolean isOneHandMode() {
        return PreferenceHelper.getBoolean("pref_one_hand_mode", false);
    }

    public static void setOneHandMode(Boolean oneHand) {
        PreferenceHelper.putBoolean("pref_one_hand_mode", oneHand);
    }

    public boolean isSplitMode() {
        return PreferenceHelper.getBoolean("pref_split_mode", false);
    }

    public void setSplitMode(boolean split) {
        PreferenceHelper.putBoolean("pref_split_mode", split);
    }

    /**
     * Example: isLeft false, isPortrait true gives "pref_float_margin_bottom_port"; four keys in
     * all.
     */
    public static String getFloatMarginKey(boolean isLeft, boolean isPortrait) {
        return "pref_float_margin_" + (isLeft ? "left" : "bottom") + (isPortrait ? "_port" : "_land");
    }

    public String getPackageSetting() {
        return PreferenceHelper.getString("pref_emoji_package", defaultPackageSetting);
    }

    public void setPackageSetting(String packageName) {
        PreferenceHelper.putString("pref_emoji_package", packageName);
    }

    /** The character that joins the letters of an abbreviation such as "e.g."; read by the caps logic. */
    public char getSeparator() {
        // Constant; no preference or locale changes it.
        return '.';
    }
}
