/*
 * Reports whether a locale lays text out right to left, using the platform's per-locale direction.
 */
package rtl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class RtlUtils {
    public static boolean isRtl(Context context, Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
