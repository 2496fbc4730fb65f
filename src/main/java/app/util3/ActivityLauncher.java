/*
 * Static Android helpers that share no instance state: emulator detection, sRGB/linear color math,
 * dp conversion, hex encoding, choosing flag bits from the text before the cursor, PendingIntent
 * and Bundle builders, analytics parameters, Handler messaging, and small collection and
 * reflection helpers. The only shared state is the public static switches, and setEventsEnabled
 * writes one of them and posts to the default EventBus. For analytics, createEventBundle or
 * createKeyboardBundle fills name, key and source entries. buildEventParams then copies those
 * entries and adds the code from getInputMethodStatus. getExcludeFlag reads the current locale
 * from LocaleProvider and the separator character from the settings service that ServiceLocator
 * returns.
 */
package app.util3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import events.EventTracker;

import analytics.event.AnalyticsManager;

import analytics.Analytics;

import i18n.LocaleProvider;

import inputmethod.InputMethodChecker;

import settings.SettingsService;

import locator.ServiceLocator;
import locator.ServiceType;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityLauncher {

    public static boolean enabled = true;
    public static boolean logEnabled;

    public static boolean eventsEnabled;

    /**
     * Returns true when any heuristic matches: fingerprint starting with generic or unknown, a
     * model containing an SDK or emulator marker, a Genymotion manufacturer, or generic brand and
     * device. Otherwise the result depends only on whether the product equals google_sdk.
     */
    public static boolean isEmulator() {
        String str = Build.FINGERPRINT;

        // Empty branches fall through to the final return true, so these tests also mark the
        // device as an emulator.
        if (str.startsWith("generic") || str.startsWith("unknown")) {
        } else if (Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")) {
            return true;
        } else if (Build.MANUFACTURER.contains("Genymotion")) {
        } else if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true;
        } else {
            return "google_sdk".equals(Build.PRODUCT);
        }
        return true;
    }

    public static void setEventsEnabled(boolean enabled) {
        eventsEnabled = enabled;
        // For service, communication is through EventBus
        if (enabled) {
            // Posts event code 41 with no payload on the default EventBus, and only when switching
            // on; disabling just clears the flag.
            EventTracker.sendEvent(
                    41, null, EventBus.getDefault()
            );
        }
    }

    /**
     * Converts a component of a color from an sRGB color space to a linear color space.
     *
     * @param f The sRGB color component as a float from 0.0 to 1.0.
     * @return The converted value of the same parameter in a linear color space, from 0.0 to 1.0.
     */
    public static float toLinear(float f) {
        // The piecewise curve is linear below 0.04045 and a 2.4 power above; for example 0.5 gives
        // ((0.555)/1.055)^2.4, about 0.214.
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / (1 + 0.055f), 2.4f);
    }

    /**
     * Converts a component of a color from a linear color space to an sRGB color space.
     *
     * @param f The linear color component as a float from 0.0 to 1.0.
     * @return The converted value of the same parameter in an sRGB color space, from 0.0 to 1.0.
     */
    public static float toSrgb(float f) {
        // Inverse of toLinear: 0.214 gives 1.055 × 0.214^(1/2.4) − 0.055, about 0.5, so a round
        // trip returns close to the input.
        return f <= 0.0031308f ? f * 12.92f : (float) (1.055f * Math.pow(f, 1 / 2.4f) - 0.055f);
    }

    @NonNull
    public static final String bytesToHex(@NonNull byte[] byArray) {
        final StringBuffer sb = new StringBuffer();
        for (byte b : byArray) {
            // For a byte argument %02x prints the unsigned two-digit value, so {0x0f, -1} becomes
            // "0fff".
            String h = String.format("%02x", (byte) b);
            sb.append(h);
        }
        return sb.toString();
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 3dp at
        // density 1.5 is 4.5 + 0.5, giving 5px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Interpolates between two colors in a linear color space.
     *
     * @param fraction A fraction where 0.0 represents the first color and 1.0 the second.
     * @param color1   The first color, in sRGB format.
     * @param color2   The second color, in sRGB format.
     * @return The interpolated color, in sRGB format.
     */
    public static int interpolateColor(final float fraction, final int color1, final int color2) {
        // Equal colors are returned at once, skipping the power functions and any rounding drift.
        if (color1 == color2) return color1;
        // Alpha is interpolated as-is; only the red, green and blue channels go through the linear
        // conversion.
        final float color1a = ((color1 >> 24) & 0xff) / 255f;
        final float color1r = toLinear(((color1 >> 16) & 0xff) / 255f);
        final float color1g = toLinear(((color1 >> 8) & 0xff) / 255f);
        final float color1b = toLinear((color1 & 0xff) / 255f);
        final float color2a = ((color2 >> 24) & 0xff) / 255f;
        final float color2r = toLinear(((color2 >> 16) & 0xff) / 255f);
        final float color2g = toLinear(((color2 >> 8) & 0xff) / 255f);
        final float color2b = toLinear((color2 & 0xff) / 255f);
        final float a = (color2a - color1a) * fraction + color1a;
        final float r = (color2r - color1r) * fraction + color1r;
        final float g = (color2g - color1g) * fraction + color1g;
        final float b = (color2b - color1b) * fraction + color1b;
        // Channels are converted back to sRGB before packing, so halfway between opaque black and
        // white gives about 188 (0xBC) per channel instead of 128.
        return (Math.round(a * 255) << 24)
                | (Math.round(toSrgb(r) * 255) << 16)
                | (Math.round(toSrgb(g) * 255) << 8)
                | (Math.round(toSrgb(b) * 255));
    }

    /**
     * Picks the exclusion flags for the text before the cursor, depending on
     * trailing quotes, whitespace, sentence punctuation and separator-joined words.
     */
    public static int getExcludeFlag(CharSequence text, int flags, boolean after) {
        // Only the 0x1000, 0x2000 and 0x4000 bits are examined; without 0x2000 or 0x4000 the
        // result keeps 0x1000 alone.
        if ((flags & 0x6000) == 0) {
            return flags & 0x1000;
        }

        int next = text.length();
        // In after mode next points one past the end, so the next == punc test below can never
        // match and no trailing space is required.
        if (after) {
            next++;
        } else {
            // Otherwise trailing quotes and opening punctuation are stepped over so the checks
            // look at the text before them.
            for (; next > 0; next--) {
                char ch1 = text.charAt(next - 1);
                if (ch1 != '"' && ch1 != '\''
                        && Character.getType(ch1) != Character.START_PUNCTUATION) {
                    break;
                }
            }
        }
        char c = ' ';
        int punc;
        if (after) {
            punc = next - 1;
        } else {
            punc = next;
        }

        // Walks back over spaces and tabs; c ends as the last non-space char, or stays ' ' if only
        // spaces remain.
        for (; punc > 0; punc--) {
            c = text.charAt(punc - 1);
            if (!(Character.isSpaceChar(c) || c == '\t')) {
                break;
            }
        }

        if (punc > 0 && !Character.isWhitespace(c)) {
            // Equality means no space was skipped, so the cursor sits right after a word and only
            // 0x1000 is kept.
            if (next == punc) {
                return flags & 0x1000;
            }
            if ((flags & 0x4000) == 0) {
                return flags & 0x3000;
            }
            // Only for English is closing punctuation or a quote after the sentence mark skipped,
            // so "done." followed by ) still reaches the '.'.
            if (Locale.ENGLISH.getLanguage().equals(LocaleProvider.locale.get().getLanguage())) {

                for (; punc > 0; punc--) {
                    char ch2 = text.charAt(punc - 1);
                    if (ch2 != '"' && ch2 != '\''
                            && Character.getType(ch2) != Character.END_PUNCTUATION) {
                        break;
                    }
                }
            }
            if (punc <= 0) return flags & 0x1000;

            char cGuess = text.charAt(--punc);
            // A question or exclamation mark ends a sentence outright, keeping 0x1000 and 0x4000
            // from the input.
            if (cGuess == '?' || cGuess == '!') {
                return flags & 0x5000;
            }
            SettingsService settingsService = (SettingsService)
                    ServiceLocator.getService(ServiceType.SERVICE_SETTING);
            // Any other final character, or a separator at the very start, drops the 0x4000 bit.
            if (settingsService.getSeparator() != cGuess || punc <= 0) {
                return flags & 0x3000;
            }

            // lastFlag keeps all three bits (the mark ends a sentence); lastFlag2 drops 0x4000
            // (treated as an abbreviation such as letters joined by separators).
            int lastFlag = flags & 0x7000;
            int lastFlag2 = flags & 0x3000;
            int status = 0;

            // 从尾部往前，检查 Separator
            while (punc > 0) {
                char ch = text.charAt(--punc);
                switch (status) {
                    case 0: {
                        if (Character.isLetter(ch)) {
                            status = 1;
                        } else if (Character.isWhitespace(ch)) {
                            return lastFlag2;
                        } else {
                            return lastFlag;
                        }
                    }
                    break;
                    case 1: {
                        if (!Character.isLetter(ch)) {
                            if (settingsService.getSeparator() != ch) {
                                return lastFlag;
                            } else {
                                status = 2;
                            }
                        }
                    }
                    break;
                    case 2: {
                        if (Character.isLetter(ch)) {
                            status = 3;
                        } else {
                            return lastFlag;
                        }
                    }
                    break;
                    case 3: {
                        if (!Character.isLetter(ch)) {
                            if (settingsService.getSeparator() != ch) {
                                return lastFlag2;
                            } else {
                                status = 2;
                            }
                        }
                    }
                    break;
                }
            }
            // Reaching the start in state 3 means every word was separator-joined; state 0 is
            // reached only when the separator was the first character.
            if (status == 0 || 3 == status) {
                return lastFlag2;
            }
            return lastFlag;
        }
        return flags & 0x7000;
    }

    /**
     * @param source      The source
     * @param name        The name
     * @param packageName The packageName
     * @return Bundle
     */
    public static final Bundle createEventBundle(@NonNull String source,
                                                 @NonNull String name, @NonNull String packageName) {
        // The keys name, key and source are the ones buildEventParams reads back; packageName is
        // stored under key.
        final Bundle kb = new Bundle(3);
        kb.putString("name", name);
        kb.putString("key", packageName);
        kb.putString("source", source);
        return kb;
    }

    public static final Bundle createKeyboardBundle() {
        final Bundle kb = new Bundle(3);
        kb.putString("name", "keyboard");
        kb.putString("key", "keyboard");
        kb.putString("source", "keyboard");
        return kb;
    }

    public static final PendingIntent createPendingIntent(@NonNull Context context,
                                                          Intent intent) {
        // Uses request code 0, so PendingIntents made this way for matching intents share one slot
        // and replace each other's extras.
        return createPendingIntentWithCode(context, intent, 0);
    }

    public static final PendingIntent createPendingIntentWithCode(@NonNull Context context,
                                                                  @NonNull Intent intent,
                                                                  int requestCode) {
        final PendingIntent launchPi;
        // From API 23 the intent is immutable, a flag Android 12 and later require; on every API
        // a later call updates the extras. The requestCode keeps PendingIntents apart whose
        // intents would otherwise match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            launchPi = PendingIntent.getActivity(
                    context,
                    /* requestCode */ requestCode,
                    intent,
                    /* flags */ PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            launchPi = PendingIntent.getActivity(
                    context,
                    /* requestCode */ requestCode,
                    intent,
                    /* flags */ PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return launchPi;
    }

    @Nullable
    public static final View getRootView2(@Nullable Activity activity) {
        // While the crash shield has flagged this class, the lookup is skipped and null returned.
        if (CrashShieldHandler.isObjectCrashing(ActivityLauncher.class)) {
            return null;
        }
        if (activity == null) {
            return null;
        }
        try {
            final Window window = activity.getWindow();
            if (window == null) {
                return null;
            }
            return window.getDecorView().getRootView();
        } catch (Exception e) {
            return null;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, ActivityLauncher.class);
        }
        return null;
    }

    /**
     * @param timeStr 传入的timeStr 一般为 "yyyy-MM-dd HH:mm:ss" 格式
     * @return 时间戳
     */
    public static long parseDateToMillis(String timeStr) {

        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe; it
        // parses in the device's default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (timeStr != null && !timeStr.isEmpty()) {
                // Null, empty and unparseable input all end in 0L, so callers cannot tell these
                // failures apart from the epoch.
                return sdf.parse(timeStr).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static final <T> boolean tryLaunch(@NonNull ActivityResultLauncher<T> launcher,
                                              @Nullable T input) {
        try {
            // A launch failure such as no matching activity returns false instead of propagating.
            launcher.launch(input);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Computes a hash map capacity for the expected number of entries.
     *
     * @param current Expected number of entries
     * @return Capacity to use
     */
    public static final int growSize(int current) {
        // Negative input is returned unchanged; below 3 the result is one more; otherwise n / 0.75
        // + 1, so 12 gives 17, enough entries before a 0.75 load factor resizes.
        if (current < 0) {
        } else if (current < 3) {
            current++;
        } else if (current < 1073741824) {
            current = (int) (current / 0.75f + 1.0f);
        } else {
            // At or above 2^30 the division would overflow int, so the maximum is used.
            current = Integer.MAX_VALUE;
        }
        return current;
    }

    public static void scheduleMessage(Handler handler, int what) {
        // Sends what with arg1 0 and no object after 20 ms.
        sendMessage(handler, what, 0, null, 20);
    }

    public static void sendMessage(Handler handler, int what, int arg1, Object obj, int delay) {
        // Dropping queued messages with the same what first means repeated calls within the delay
        // deliver only the last one.
        handler.removeMessages(what);
        final Message message = handler.obtainMessage(what);
        message.arg1 = arg1;
        message.arg2 = 0;
        message.obj = obj;
        handler.sendMessageDelayed(message, delay);
    }

    public static final int getInputMethodStatus(@NonNull Context ctx) {
        final InputMethodManager manager =
                ContextCompat.getSystemService(ctx, InputMethodManager.class);
        final boolean sys = InputMethodChecker.isEnabled(ctx, manager);
        final boolean selected = InputMethodChecker.isSelected(ctx, manager);
        // Not being enabled is checked first, so 1 wins over 2; 0 means enabled and selected.
        if (!sys) {
            return 1;
        }
        if (!selected) {
            return 2;
        }
        return 0;
    }

    @NonNull
    public static final AnalyticsManager.EventBundle buildEventParams(@NonNull Bundle bundle,
                                                                      @NonNull Context context) {

        final AnalyticsManager.EventBundle analyticsBundle = Analytics.newEventBundle(context);
        final String name = bundle.getString("name");
        // Missing bundle entries are sent as empty strings rather than null.
        analyticsBundle.putParam("name", name == null ? "" : name);

        final String key = bundle.getString("key");
        analyticsBundle.putParam("key", key == null ? "" : key);

        final String source = bundle.getString("source");
        analyticsBundle.putParam("source", source == null ? "" : source);

        final int inputMethodStatus = getInputMethodStatus(context);
        // The n parameter carries the status code from getInputMethodStatus as text.
        analyticsBundle.putParam("n", String.valueOf(inputMethodStatus));
        return analyticsBundle;
    }

    @NonNull
    public static final <K, V> Map<K, V> firstEntryAsMap(@NonNull Map<K, V> map) {
        // An empty map makes next() throw NoSuchElementException; which entry counts as first
        // depends on the map's iteration order.
        Map.Entry<K, V> kvp = map.entrySet().iterator().next();
        // The returned map is immutable and holds just that one key and value.
        return Collections.singletonMap(kvp.getKey(), kvp.getValue());
    }

    public static Class toWrapperClass(Class clazz) {
        // Covers all eight primitive types plus void; any other class, including null, is returned
        // unchanged.
        if (clazz == int.class) {
            clazz = Integer.class;
        } else if (clazz == float.class) {
            clazz = Float.class;
        } else if (clazz == byte.class) {
            clazz = Byte.class;
        } else if (clazz == double.class) {
            clazz = Double.class;
        } else if (clazz == long.class) {
            clazz = Long.class;
        } else if (clazz == char.class) {
            clazz = Character.class;
        } else if (clazz == boolean.class) {
            clazz = Boolean.class;
        } else if (clazz == short.class) {
            clazz = Short.class;
        } else if (clazz == void.class) {
            clazz = Void.class;
        }
        return clazz;
    }

}
