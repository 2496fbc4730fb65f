package lang;

import android.content.Context;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bootstrap.AppContextProvider;
import app.util.PreferenceHelper;
import i18n.LocaleProvider;

/**
 * The keyboard's input languages: the ones it offers and the one in use (saved in the
 * preferences; the device language until one is chosen), which is also the keyboard's input
 * locale (LocaleProvider).
 */
public final class LanguageManager {
    public static final LanguageManager instance = new LanguageManager();

    public Locale currentLanguage;

    private LanguageManager() {
        // Without an app context the preferences are not read, and the device language is used.
        String saved = AppContextProvider.getInstance().getContext() != null
                ? PreferenceHelper.getString("pref_keyboard_language") : null;
        currentLanguage = saved != null && !saved.isEmpty() ? Locale.forLanguageTag(saved) : Locale.getDefault();
        // Set here so LocaleProvider agrees with the saved choice from the start.
        LocaleProvider.locale.set(currentLanguage);
    }

    /** The languages the keyboard offers, in the order of R.array.keyboard_languages. */
    public List<Locale> getLanguages(Context context) {
        List<Locale> languages = new ArrayList<>();
        for (String tag : context.getResources().getStringArray(R.array.keyboard_languages)) {
            // Each entry is parsed as a language tag, such as en-US.
            languages.add(Locale.forLanguageTag(tag));
        }
        return languages;
    }

    public void setCurrentLanguage(Locale language) {
        currentLanguage = language;
        // the keyboard's input logic reads the language from here
        LocaleProvider.locale.set(language);
        // Saved as a language tag, which the constructor reads back with forLanguageTag.
        PreferenceHelper.putString("pref_keyboard_language", language.toLanguageTag());
    }
}
