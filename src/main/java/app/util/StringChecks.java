package app.util;

import android.text.TextUtils;

/**
 * Argument checks for strings.
 */
public final class StringChecks {
    public static String requireNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
