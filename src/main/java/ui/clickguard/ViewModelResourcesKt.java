/*
 * Resource lookups through the Application of an AndroidViewModel that swallow lookup failures. A
 * failed drawable lookup gives null, and a failed string lookup gives an empty string.
 */
package ui.clickguard;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelResourcesKt {
    public static final Drawable getDrawableOrNull(AndroidViewModel androidViewModel, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(androidViewModel, "<this>");
        try {
            // Any exception, such as one for an unknown id, is caught and turned into null.
            return ContextCompat.getDrawable(androidViewModel.getApplication(), i);
        } catch (Exception unused) {
            return null;
        }
    }

    public static String getStringOrEmpty(AndroidViewModel androidViewModel, int i) {
        Intrinsics.checkNotNullParameter(androidViewModel, "<this>");
        try {
            // An unknown id or other failure is caught below, and "" is returned instead.
            String string = androidViewModel.getApplication().getString(i);
            Intrinsics.checkNotNullExpressionValue(string, "this.getApplication<T>().getString(resId)");
            return string;
        } catch (Exception unused) {
            return "";
        }
    }
}
