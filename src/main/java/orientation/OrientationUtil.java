/*
 * Treats every orientation except landscape, including undefined, as portrait.
 */
package orientation;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtil {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
