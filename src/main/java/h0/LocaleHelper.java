package h0;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latin.LatinIME;

import java.util.Locale;

/**
 * The keyboard's current language: the locale of the current input method subtype, else the
 * device locale.
 */
public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public Locale getCurrentLocale() {
        if (LatinIME.j != null) {
            InputMethodManager imm = (InputMethodManager) LatinIME.j.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodSubtype subtype = imm == null ? null : imm.getCurrentInputMethodSubtype();
            if (subtype != null && !TextUtils.isEmpty(subtype.getLanguageTag())) {
                return Locale.forLanguageTag(subtype.getLanguageTag());
            }
        }
        return Locale.getDefault();
    }
}
