/*
 * Picks the drawable shown behind a theme preview, loads it into an image view, and builds the
 * parameter bundle for reporting app events. resolveAppIcon tries the current theme's local
 * resources, then its online info, then its own preview drawable, and falls back to the bundled
 * wallpaper. The Boolean it returns tells loadPreviewImage whether to fit the image to the view's
 * size before blurring. buildEventParams turns custom events into a JSON array through
 * toCustomEventsJson, which filters them against a per-application setting; both event methods are
 * guarded by CrashShield and return null on failure.
 */
package app.async;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.internal.f;
import com.google.gson.internal.h_2;
import com.google.gson.internal.i_2;
import com.ikeyboard.theme.panda.R;

import sdk.SdkConfig;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import tuple.Pair;

import collection.CollectionUtils;

import org.json.JSONArray;

import app.permission.ThemeManager;
import app.permission.Theme2;
import app.keyboard.resources.LocalThemeInfo;
import app.keyboard.resources.ToolbarIcons;
import onlinetheme.OnlineThemeInfo;
import events.EventProcessor;
import shield.CrashShield;
import transform.BlurTransformation;

public final class ThemePreviewHelper implements i_2 {
    public static boolean enabled = false;
    public static final ThemePreviewHelper INSTANCE = new ThemePreviewHelper();

    /**
     * The bundle always carries the event name and the application id. For CUSTOM_APP_EVENTS it
     * also carries the events as a JSON string under custom_events. Null is returned when no event
     * survives filtering, when CrashShield has flagged this class, or when anything throws.
     */
    public static final Bundle buildEventParams(AppEventsLogger.AppEventType reservedEventName, String applicationId, List appEvents) {
        Bundle eventBundle;
        if (CrashShield.isObjectCrashing(ThemePreviewHelper.class)) {
            return null;
        }
        try {
            eventBundle = new Bundle();
            eventBundle.putString("event", reservedEventName.eventName);
            eventBundle.putString("app_id", applicationId);
            if (AppEventsLogger.AppEventType.CUSTOM_APP_EVENTS == reservedEventName) {
                JSONArray eventsJSONArray = INSTANCE.toCustomEventsJson(appEvents, applicationId);
                // An empty array means every event was filtered out, so the caller gets null
                // instead of a bundle with no events to send.
                if (eventsJSONArray.length() == 0) {
                    eventBundle = null;
                } else {
                    eventBundle.putString("custom_events", eventsJSONArray.toString());
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, ThemePreviewHelper.class);
            return null;
        }
        return eventBundle;
    }

    /**
     * Looks up drawables in a fixed priority order: wallpaper, then the two screenshot names, then
     * keyboard_background. Only a background match sets the flag to TRUE, which means the image
     * must be resized to the view. A null theme or no match gives (FALSE, null).
     */
    public static final Pair<Boolean, Drawable> resolveThemePreview(LocalThemeInfo theme) {
        if (theme == null) {
            return new Pair<>(Boolean.FALSE, null);
        }
        ToolbarIcons res = theme.resources;
        Drawable prioritizedDrawable = res.getDrawable("wallpaper");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        prioritizedDrawable = res.getDrawable("keyboard_preview_screenshot");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        prioritizedDrawable = res.getDrawable("keyboard_screenshot_preview");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        Drawable bg = res.getDrawable("keyboard_background");
        if (bg != null) {
            return new Pair<>(Boolean.TRUE, bg);
        }
        return new Pair<>(Boolean.FALSE, null);
    }

    @Override
    public Object b() {
        // Returns a new h_2 on every call, so no two callers share one instance.
        return new h_2();
    }

    /**
     * Uses the same priority order and flag rule as resolveThemePreview, but reads the drawables
     * directly from the online theme info.
     */
    public static final Pair<Boolean, Drawable> resolveBackgroundFromTheme(OnlineThemeInfo theme) {
        if (theme == null) {
            return new Pair<>(Boolean.FALSE, null);
        }
        Drawable prioritizedDrawable = theme.getDrawable("wallpaper");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        prioritizedDrawable = theme.getDrawable("keyboard_preview_screenshot");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        prioritizedDrawable = theme.getDrawable("keyboard_screenshot_preview");
        if (prioritizedDrawable != null) {
            return new Pair<>(Boolean.FALSE, prioritizedDrawable);
        }
        Drawable bg = theme.getDrawable("keyboard_background");
        if (bg != null) {
            return new Pair<>(Boolean.TRUE, bg);
        }
        return new Pair<>(Boolean.FALSE, null);
    }

    /**
     * The flag is FALSE, so loadPreviewImage blurs the bundled wallpaper without resizing it. The
     * pair order here is (drawable, flag), the reverse of the two resolve methods.
     */
    public static final Pair<Drawable, Boolean> defaultWallpaper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable fallback = ContextCompat.getDrawable(context, R.drawable.wallpaper);
        return new Pair<>(fallback, Boolean.FALSE);
    }

    public static final Pair<Drawable, Boolean> resolveAppIcon(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ThemeManager themeManager = ThemeManager.Companion.INSTANCE;
        Theme2 curTheme = themeManager.getCurrentTheme(context);
        String packageName = curTheme.packageName;
        // When the app's own package is the current theme there is no external theme to preview,
        // so the bundled wallpaper is used at once.
        if (TextUtils.equals(packageName, context.getPackageName())) {
            return defaultWallpaper(context);
        }
        // For example, a local theme that has only keyboard_background yields (TRUE, background),
        // which is returned below as (background, true).
        Pair<Boolean, Drawable> themeInfo = resolveThemePreview(themeManager.getLocalTheme(packageName));
        boolean fromLegacy = themeInfo.first;
        Drawable drawable = themeInfo.second;
        // Online info is consulted only when the local theme gave no drawable, and its flag
        // replaces the local one.
        if (drawable == null) {
            Pair<Boolean, Drawable> themeInfo2 = resolveBackgroundFromTheme(themeManager.getOnlineTheme(packageName));
            fromLegacy = themeInfo2.first;
            drawable = themeInfo2.second;
        }
        if (drawable == null) {
            drawable = curTheme.getPreviewDrawable();
            // A preview drawable from the theme object itself is treated like a background and
            // gets the resize flag; when it is null the flag is false.
            fromLegacy = drawable != null;
        }
        if (drawable == null) {
            return defaultWallpaper(context);
        }
        return new Pair<>(drawable, fromLegacy);
    }

    /**
     * pair.second chooses between a resize-then-blur load posted to the view and an immediate
     * blur-only load. The pair must be in (drawable, flag) order, as resolveAppIcon returns it.
     */
    public static final void loadPreviewImage(final AppCompatImageView image, Pair<Drawable, Boolean> pair) {
        if (pair.second.booleanValue()) {
            // the sized transformation needs the view's measured size, so wait for layout
            image.post(new MultiTaskRunnable(image, pair, 4));
        } else {
            // Without the flag no view size is needed, so the load starts right away with only the
            // blur transformation.
            Drawable drawable = pair.first;
            com.bumptech.glide.i_2 transforms = (com.bumptech.glide.i_2) Glide.j(image).e(drawable).G(new BlurTransformation());
            transforms.T(image);
        }
    }

    /**
     * Returns a JSON array of the events that pass filtering, or null if CrashShield has flagged
     * this instance or something throws. The events are copied into a mutable list and passed to
     * EventProcessor.process before filtering.
     */
    public JSONArray toCustomEventsJson(List events, String applicationId) {
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            JSONArray eventsJsonArray = new JSONArray();
            List appEvents = CollectionUtils.toMutableList(events);
            EventProcessor processor = EventProcessor.INSTANCE;
            EventProcessor.process(appEvents);
            // This local flag defaults to false, so if the setting lookup returns null or throws,
            // every event whose b flag is set is left out.
            boolean enabled = false;
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    com.facebook.internal.i_2 instance = com.facebook.internal.i_2.a;
                    f appSetting = com.facebook.internal.i_2.f(applicationId, false);
                    if (appSetting != null) {
                        enabled = appSetting.a;
                    }
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, this);
                }
            }
            // Each event must pass a(). Events with b false are always added, and events with b
            // true are added only when the setting read above is on. For example, with the setting
            // off, two passing events where only the second has b set produce a one-element array.
            for (com.facebook.appevents.d_2 event : (ArrayList<com.facebook.appevents.d_2>) appEvents) {
                if (event.a()) {
                    if (!event.b) {
                        eventsJsonArray.put(event.a);
                    } else if (enabled) {
                        eventsJsonArray.put(event.a);
                    }
                } else {
                    Intrinsics.stringPlus("Event with invalid checksum: ", event);
                    SdkConfig config = SdkConfig.INSTANCE;
                    SdkConfig config2 = SdkConfig.INSTANCE;
                }
            }
            return eventsJsonArray;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, this);
            return null;
        }
    }

}
