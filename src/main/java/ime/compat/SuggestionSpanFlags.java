/*
 * Reads the public static SuggestionSpan.FLAG_AUTO_CORRECTION by reflection, once, during class
 * initialisation. autoCorrectFlag is null when the field is missing, access is refused or reading
 * fails, so callers must check it for null.
 */
package ime.compat;

import android.text.TextUtils;
import android.text.style.SuggestionSpan;
import android.util.Log;

import java.lang.reflect.Field;

public final class SuggestionSpanFlags {

    public static final Integer autoCorrectFlag;

    static {
        String key = "FLAG_AUTO_CORRECTION";
        Field field = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                field = SuggestionSpan.class.getField(key);
            } catch (SecurityException | NoSuchFieldException ignored) {
            }
        }
        Object value = null;
        if (field != null) {
            try {
                // The field is static, so it is read with a null receiver.
                value = field.get(null);
            } catch (Exception e) {
                Log.e("CompatUtils", "Exception in getFieldValue", e);
            }
        }
        autoCorrectFlag = (Integer) value;
    }
}
