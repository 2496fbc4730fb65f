/*
 * Static helpers that send custom-theme analytics through AppEventLogger. trackBackgroundClick
 * also keeps the last clicked background URL and the firstTimeClick flag in static state shared by
 * every caller.
 */
package tortaren;

import android.app.Application;
import android.content.Context;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.ButtonItem;

public final class CustomThemeEvents
{
    public static String lastBackgroundUrl;
    public static boolean firstTimeClick;

    public static void trackBackgroundClick(Application application, Background background, String action)
    {
        // Only background clicks update this field.
        lastBackgroundUrl = background.background;
        AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("url", background.background);
        params.put("action", action);
        // The flag is logged as it stands and then cleared, so once it is set true only the next
        // background click reports true.
        params.put("first_time_click", String.valueOf(firstTimeClick));
        if (firstTimeClick) {
            firstTimeClick = false;
        }

        AppEventLogger.logEvent("ImageCrop", "activity", "item", params);
    }

    public static void trackButtonClick(Context context, ButtonItem buttonItem, String buttonState, String page)
    {
        AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        String buttonId = buttonItem.getId();
        params.put("button_id", buttonId);
        params.put("action", buttonState);
        params.put("type", page);
        AppEventLogger.logEvent("custom_button", "button_click", "click", params);
    }

    public static void trackCustomized(Application application, String page)
    {
        AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        // The page is sent as the event's second argument, with an empty parameter set.
        AppEventLogger.logEvent("customized", page, "page", params);
    }
}
