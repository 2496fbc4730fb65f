/*
 * Provides static helpers for code that sends records in named categories (operate, meta, ad,
 * error, word, coredata). It keeps a session id and a record counter for each category in shared
 * static fields, decides from each category's JSON config whether any network or only Wi-Fi will
 * do, frames packets, runs a blocking HTTP GET, and caches device identifiers, alongside small
 * collection, string, view and I/O utilities. initialize stores the application context that
 * getDeviceId, getDeviceKey, getDeviceSecret, loadSessionKey and the daily totals read, so it must
 * run before them. For each category, getSessionIdByType hands out the current id, and
 * countAndSave advances the counter and replaces the id once a limit is passed. getSourceType maps
 * the category name to the byte that writeHeader writes and that writePayload and
 * transferDataWrapped use. Only initialize and the device-id block in getDeviceId take a lock.
 */
package app.utils;

import app.util.IoUtils;
import app.util.ErrorReporter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import config.AdConfig;
import config.CoreDataConfig;
import config.ErrorConfig;
import config.MetaConfig;
import config.OperateConfig;
import config.WordConfig;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import adunit.AdUnit;

import ad.BannerAd;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DeflaterOutputStream;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.internal.DispatchedContinuation;

import com.google.common.base.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

import app.keyboard.FlagStore;

import prefs.DeviceIds;
import prefs.PrefsStore;

import okio.SegmentedByteString;

import board.BoardType;

import device.DeviceHelper;
import device.PacketInfo;

import net.NetLogger;
import net.UserAgentProvider;


public class AppUtils 
{
    // Number of records sent under the current id of each category.
    public static int operateCount = 0;
    /**
     * Each counter is read by getCount and written only through setCount, which countAndSave
     * calls; a rollover resets it to 0.
     */
    public static int adCount = 0;
    public static int metaCount = 0;
    public static int errorCount = 0;
    public static int wordCount = 0;
    public static int coreDataCount = 0;

    // Current session id of each category.
    public static String operateId = null;
    public static String adId = null;
    public static String metaId = null;
    public static String errorId = null;
    public static String wordId = null;
    public static String coreDataId = null;

    /**
     * Not read or written by any method in this class.
     */
    public static boolean enabled = false;

    /**
     * Cache filled lazily by getDeviceId; while it is null or empty, the next call reloads or
     * creates the id.
     */
    public static String deviceId = null;

    /**
     * Written into every payload by writePayload; null is encoded as a zero-length field.
     */
    public static String appId = null;

    public static String packageName = null;

    public static String marketName = "GOOGLE_PLAY";

    /**
     * Caches filled lazily by getDeviceKey and getDeviceSecret; an empty value is fetched again on
     * the next call.
     */
    public static String deviceKey = null;
    public static String deviceSecret = null;

    public static String token = null;

    /**
     * Set as a side effect of loadSessionKey.
     */
    public static String sessionKey;

    public static boolean permissionsChecked = false;

    /**
     * Volatile so a thread that reads true without the lock also sees the context stored before
     * the flag was set.
     */
    public static volatile boolean initialized = false;

    public static long lastTime = 0;

    /**
     * Set by the first initialize call only; the identifier getters and daily totals pass it on
     * and would get null before that.
     */
    public static Context appContext = null;

    public static final AppUtils instance = new AppUtils();

    /**
     * Picks the largest power of two that does not shrink the source below the target in either
     * dimension. Example: 4000x3000 into 1000x1000 gives width ratio 4 and height ratio 3, the
     * minimum 3, and highestOneBit(3) = 2. maxWidth and maxHeight must be nonzero, or the integer
     * division throws ArithmeticException.
     */
    public static int calculateSampleSize(int srcWidth, int srcHeight, int maxWidth, int maxHeight) {
        int heightRatio = srcHeight / maxHeight;
        int widthRatio = srcWidth / maxWidth;
        int startingInSampleSize = Math.min(heightRatio, widthRatio);
        // A ratio of 0 means the source is already smaller than the target; the next line lifts it
        // to 1, so the result is never below 1.
        int inSampleSize = startingInSampleSize == 0 ? 0 : Integer.highestOneBit(startingInSampleSize);
        inSampleSize = Math.max(1, inSampleSize);
        if (Log.isLoggable("Utils", 2) && inSampleSize > 1) {
            Log.v("Utils", "Downsampling WEBP, sampleSize: " + inSampleSize + ", target dimens: [" + maxWidth + "x" + maxHeight + "], actual dimens: [" + srcWidth + "x" + srcHeight + "]");
        }

        return inSampleSize;
    }

    /**
     * Replaces each "%s" in order with the next argument; arguments left over are appended as "
     * [a, b]", and placeholders left over stay literal. Example: ("a %s b", 1, 2) gives "a 1 b [1,
     * 2]"... more precisely "a 1 b [2]", and ("%s-%s", 1) gives "1-%s". The args array is
     * overwritten in place with the string forms.
     */
    public static String formatLenient(String template, Object... args) {
        int i;
        Object arg;
        for(i = 0; i < args.length; ++i) {
            arg = args[i];

            try {
                // If the argument's toString throws, the catch builds a ClassName@hexIdentity
                // label and logs the failure instead of letting the exception escape formatting.
                arg = String.valueOf(arg);
            } catch (Exception e) {
                String className = arg.getClass().getName();
                String identityString = Integer.toHexString(System.identityHashCode(arg));
                arg = className + '@' + identityString;
                Logger logger = Logger.getLogger("com.google.common.base.Strings");
                Level level = Level.WARNING;
                String description = String.valueOf(arg);
                logger.log(level, description.length() != 0 ? "Exception during lenientFormat for ".concat(description) : new String("Exception during lenientFormat for "), e);
                arg = "<" + arg + " threw " + e.getClass().getName() + ">";
            }

            args[i] = arg;
        }

        // Sized for the template plus an estimate of 16 characters per argument; the builder still
        // grows if that is short.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        i = 0;
        int templateStart = 0;

        int placeholderStart;
        // The loop stops either when arguments run out or when no placeholder remains after
        // templateStart, whichever comes first.
        while(i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }

        // Appends the tail of the template after the last used placeholder, including any unused
        // "%s".
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);

            while(i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Returns the index of the segment that holds the given position,
     * by a binary search over the segment directory.
     */
    public static final int segmentIndex(SegmentedByteString segment, int pos) {
        // Example with segment sizes 3 and 5, so a directory starting [3, 8]: pos 4 gives key 5;
        // index 0 holds 3 < 5, so low becomes 1; index 1 holds 8 > 5, so high becomes 0; the
        // search ends with index -2, and ~(-2) returns segment 1.
        int[] directory = segment.getDirectory$okio();
        // Searching for pos + 1 makes a position equal to a segment's last byte match that
        // segment's end offset exactly; pos 2 gives key 3 and returns 0.
        int key = pos + 1;
        int low = 0;
        int high = segment.getSegments$okio().length - 1;
        while (true) {
            int index;
            if (low <= high) {
                index = (low + high) >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                // Not found: encoded insertion point.
                index = -low - 1;
            }
            // An exact match returns its index; otherwise ~(-low - 1) turns the encoded insertion
            // point back into low.
            return index < 0 ? ~index : index;
        }
    }

    /**
     * Zero elements give the shared empty set and one element an immutable singleton; two or more
     * give a LinkedHashSet that keeps first-seen order and drops duplicates.
     */
    public static final Set setOf(Object... elements) {
        Set set;
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    set = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
                    ArraysKt.toCollection(elements, set);
                } else {
                    set = singletonSet(elements[0]);
                }
            } else {
                set = EmptySet.INSTANCE;
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Returns null when no provider is registered for the oid; otherwise the provider builds the
     * unit for the activity.
     */
    public static AdUnit createViewForOid(Activity activity, String oid) {
        AdProvider adPlacement = AdRegistry.INSTANCE.findConfig(oid);
        return adPlacement != null ? adPlacement.findAdUnit(activity) : null;
    }

    /**
     * Builds the header plus the two native-order 8-byte values derived from it.
     */
    public static List buildInitializationData(byte[] header) {
        // Reads bytes 10 and 11 as an unsigned little-endian 16-bit value, so the header must hold
        // at least 12 bytes. Example: bytes 0x38, 0x01 give 312, and 312 * 1000000000 / 48000 =
        // 6500000. The multiplication is done in long, so it cannot overflow for any 16-bit value.
        long delayNanos = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        // The list holds exactly three entries in this order: the header itself, then the two
        // 8-byte values from toNativeOrderBytes.
        ArrayList list = new ArrayList<>(3);
        list.add(header);
        list.add(toNativeOrderBytes(delayNanos));
        list.add(toNativeOrderBytes(80000000L));
        return list;
    }

    /**
     * Returns null either when DeviceHelper.wrap yields nothing or when writing fails;
     * packetInfo.sourceType is set only on success, so it keeps its old value otherwise.
     */
    public static byte[] transferDataWrapped(String beaconName, String data, PacketInfo packetInfo) {
        try {

            ByteArrayOutputStream baosOfWrapped = new ByteArrayOutputStream();
            int srcType = getSourceType(beaconName);
            byte[] wrapData = DeviceHelper.wrap(data, srcType);
            if (wrapData == null) {
                return null;
            }
            packetInfo.sourceType = srcType;
            baosOfWrapped.write(wrapData);

            return baosOfWrapped.toByteArray();
        } catch (IOException e) {
            if (DeviceHelper.isLogEnabled()) {
                DeviceHelper.log("IO", "wrap write to byte error");
            }
        }

        return null;
    }

    /**
     * 判断是否有可用网络.
     *
     * @param context
     *            Context
     * @param category
     *            网络需求类型
     * @return 判断结果, true 表示网络可用
     */
    public static boolean isNetworkReady(Context context, String category) {
        // Both checks run before the config is read, whatever the category turns out to be.
        final boolean iNettworkAvailable = isNetworkAvaliable(context);
        final boolean wiFiActive = isWiFiActive(context);
        // Stays 0 for an unknown category, for a null config and, in the ad, error, meta and
        // coredata branches, when "net" is missing, so those cases accept any network.
        int net_config = 0;

        if (category.equals("ad")) {
            try {
                JSONObject config = AdConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("error")) {
            try {
                JSONObject config = ErrorConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("meta")) {
            try {
                JSONObject config = MetaConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("operate")) {
            try {
                JSONObject config = OperateConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // For operate and word, a missing or non-integer "net" value switches to the
                // Wi-Fi-only rule instead.
                net_config = 1;
            }
        } else if (category.equals("word")) {
            try {
                JSONObject config = WordConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                net_config = 1;
            }
        } else if (category.equals("coredata")) {
            try {
                JSONObject config = CoreDataConfig.instance.config;
                if (config != null) {
                    net_config = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A "net" of 0 accepts any available network; any other value requires Wi-Fi to be
        // connected.
        boolean isNetworkReady = (net_config == 0) ? iNettworkAvailable : wiFiActive;
        return isNetworkReady;
    }

    /**
     * 判断wifi是否开启.
     *
     * @param context
     *            上下文
     * @return true 表示开启
     */
    private static boolean isWiFiActive(Context context) 
    {
        // Works on the application context, so an activity context passed in is not held.
        Context applicationContext = context.getApplicationContext();
        try {
            boolean isWiFiActive = false;

            // Without ACCESS_WIFI_STATE the answer is false, as if Wi-Fi were off.
            if (DeviceHelper.checkPermission(applicationContext, Manifest.permission.ACCESS_WIFI_STATE)) {
                final ConnectivityManager connectivity = (ConnectivityManager)applicationContext
                                                       .getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Requires a connected network of Wi-Fi type; a Wi-Fi network that is only
                // available but not connected still counts as inactive.
                if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                    isWiFiActive = true;
                }
            } else {
                if (Log.isLoggable("AgentService", Log.VERBOSE))
                    Log.e("AgentService", "The permission `" + Manifest.permission.ACCESS_WIFI_STATE + "` is not granted");
            }
            return isWiFiActive;
        } catch (Exception e) {
            if (Log.isLoggable("AgentService", Log.VERBOSE)) {
                Log.e("AgentService", "Error occurred in isWiFiActive()",   e);
            }
            return false;
        }
    }

    /**
     * 判断当前是否有可用网络.
     *
     * @param context
     *            上下文
     * @return true 表示网络可用
     */
    private static boolean isNetworkAvaliable(Context context) {
        try {
            boolean isNetworkActive   = false;

            // Without the INTERNET permission the result is false even when a network exists.
            if (DeviceHelper.checkPermission(context, Manifest.permission.INTERNET)) {
                final ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo info = connectivity.getActiveNetworkInfo();
                // No active network gives false; otherwise the result is isAvailable, which does
                // not require the connection to be established.
                if (info != null)
                    isNetworkActive = info.isAvailable();
            } else {
                if (Log.isLoggable("AgentService", Log.VERBOSE)) {
                    Log.e("AgentService", "The permission '" + Manifest.permission.INTERNET + "' is not granted");
                }
            }
            return isNetworkActive;
        } catch (Exception e) {
            Log.e("AgentService", "Error occurred in isNetworkAvailable()!", e);
            return false;
        }
    }

    /**
     * Counts one more record for the category and starts a new id once the
     * limit or the size threshold is exceeded.
     *
     * @param category
     *            category
     */
    public static void countAndSave(final String category, long sendSize) {
        // An unknown category yields -1 here, becomes 0, and setCount then ignores it, so no
        // counter or id changes.
        int nCount = getCount(category);
        nCount = nCount + 1;
        // Only word and operate read their limit from config; every other category uses 1000.
        final int maxCount = category.equals("word") ? WordConfig.instance.maxCount
                   : category.equals("operate") ? OperateConfig.instance.maxCount
                                                : 1000;

        // Rolls over when the incremented count passes the limit or the send size exceeds 51200.
        // Example: with maxCount 100 and a stored count of 100, nCount 101 > 100 resets to 0 and
        // gets a new id; a stored 99 just becomes 100.
        if ((nCount > maxCount) || sendSize > 51200) {

            nCount = 0;
            // The new id must parse as a long, since getSessionIdByType later passes it to
            // checkExpired.
            final String newId = DeviceHelper.getAppid();
            if (category.equals("operate"))
                operateId = newId;
            else if (category.equals("meta"))
                metaId = newId;
            else if (category.equals("ad"))
                adId = newId;
            else if (category.equals("error"))
                errorId = newId;
            else if (category.equals("word"))
                wordId = newId;
            else if (category.equals("coredata")) {
                coreDataId = newId;
            }
         
            // The reset count of 0 is stored only after the new id is in place.
            setCount(category, nCount);
        } else {
            setCount(category, nCount);
        }
    }

    private static int getCount(final String category) {
         // Returns -1 for any name outside the six categories.
         if (category.equals("operate"))
            return operateCount;
        else if (category.equals("meta"))
            return metaCount;
        else if (category.equals("ad"))
            return adCount;
        else if (category.equals("error"))
            return errorCount;
        else if (category.equals("word"))
            return wordCount;
        else if (category.equals("coredata"))
            return coreDataCount;
        else return -1;
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive, the same range as Character.MIN_RADIX and
        // Character.MAX_RADIX.
        IntRange range = new IntRange(2, 36);
        if (!range.contains(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + range);
        } else {
            return radix;
        }
    }

    /**
     * Blocks the calling thread until the response is read or a 10-second connect or read timeout
     * hits, so it must not run on the main thread. Any failure, including a non-2xx code, ends as
     * a RuntimeException whose message starts with "doGetUrl".
     */
    public static String httpGet(String url, Context context) {
        URL getUrl = null;
        HttpURLConnection connection = null;
        InputStream input = null;
        ByteArrayOutputStream output = null;

        try {
            NetLogger.record(16, null, "");
            getUrl = new URL(url);
            connection = (HttpURLConnection)getUrl.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);

            connection.setRequestMethod("GET");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            connection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent(context));
            // Any status outside 200 to 299 goes to the exception below.
            int code = connection.getResponseCode();

            if (code >= 200 && code < 300) {
                input = connection.getInputStream();
                output = new ByteArrayOutputStream();
                int length = 0;
                byte[] bits = new byte[128];
                // Copies the body in 128-byte chunks until end of stream.
                while ((length = input.read(bits)) != -1) {
                    output.write(bits, 0, length);
                }
                output.flush();
                NetLogger.logBody(output.toString());
                // toString decodes the bytes with the platform default charset, not from the
                // response headers.
                return output.toString();
            } else {
                // This exception is caught by the handler just below and rethrown with the URL
                // added, so callers never see this message on its own.
                throw new RuntimeException("responseCode is not 200 ... "
                                           + connection.getResponseCode());
            }
        } catch (Exception e) {
            throw new RuntimeException("doGetUrl: " + url + "\nresponse has Exception: "
                                       + e.getMessage());
        } finally {
            // Runs on every path, after the return value has already been built.
            IoUtils.close(input);
            IoUtils.close(output);

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns a fresh id if the given one is older than two days.
     *
     * @param sessionId
     *            current id (a millisecond timestamp)
     * @return the current id or a new one
     */
    public static String checkExpired(String sessionId) {
        // The id must be a decimal millisecond timestamp, or parseLong throws
        // NumberFormatException. Example: the limit is 2 * 24 * 60 * 60 * 1000 = 172800000 ms; an
        // id 180000000 ms old is replaced by the current time, one 100000000 ms old is returned
        // unchanged.
        long nowTime = System.currentTimeMillis() - Long.parseLong(sessionId);
        return nowTime > 2 * 24 * 60 * 60 * 1000L ? String.valueOf(System.currentTimeMillis())
                : sessionId;
    }

    /**
     * defTypeface is returned only when creating the sans-serif face throws; the failure is also
     * reported.
     */
    public static Typeface getSansSerifOrDefault(Typeface defTypeface) {
        try {
            return Typeface.create("sans-serif", Typeface.NORMAL);
        } catch (Exception e) {
            if (Log.isLoggable("MiscUtil", 2)) {
                Log.v("MiscUtil", "create default flat typeface failed!");
            }

            ErrorReporter.report(e);
        }

        return defTypeface;
    }

    public static String getDeviceId() {

        // Three levels are checked in order: this field, the shared DeviceIds value, then the
        // stored preference; only when all are empty is a new id made.
        if (TextUtils.isEmpty(deviceId)) {
            Context context = appContext;
            String id;
            // Generated once per device and kept in the preferences.
            synchronized (DeviceIds.class) {
                if (TextUtils.isEmpty(DeviceIds.deviceId)) {
                    DeviceIds.deviceId = PrefsStore.getString(context, "pref_device_id", null);
                }
                if (TextUtils.isEmpty(DeviceIds.deviceId)) {
                    // A random UUID with its dashes removed gives 32 hex characters; it is stored
                    // so the same id survives restarts.
                    PrefsStore.putString(context, "pref_device_id",
                            DeviceIds.deviceId = UUID.randomUUID().toString().replace("-", ""));
                }
                id = DeviceIds.deviceId;
            }
            deviceId = id;
        }

        return deviceId;
    }

    // Clears the upper 32 bits of the result.
    public static long intToUnsignedLong(int value) {

        // The low 32 bits keep the value and the high 32 bits are always 0, so the result
        // is never negative.
        return value & 0xffffffffL;

    }

    // Keeps the lower 32 bits.
    public static int longToInt(long value) {
        // Example: 4294967301 keeps its low word and becomes 5; 4294967295 becomes -1.
        return (int) (value & 0xffffffffL);
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void hideView(View view) {
        hide(view);
    }

    public static final void showView(View view) {
        show(view);
    }

    public static final Set buildSet(String[] elements) {
        return setOf((Object[]) elements);
    }

    public static boolean floatsNearlyEqual(float first, float second) {
        return approxEquals(first, second);
    }

    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        showDialogOnce(fragmentManager, dialogFragment, tag);
    }

    /**
     * Removes the font selector bar flag rather than changing any view itself.
     */
    public static final void showFontSelectorBar() {
        clearFontSelectorBarFlag();
    }

    public static final HashSet hashSetOf(Object... elements) {
        // Duplicates collapse, and iteration order is unspecified, unlike linkedSetOf.
        HashSet set = new HashSet<>(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return set;
    }

    /**
     * Synchronized so concurrent first calls run the setup only once. The flag is set last, so if
     * either setup step throws, initialized stays false and a later call tries again.
     */
    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        // Keeps the first context; a later call cannot replace it.
        if (appContext == null) {
            appContext = context;
        }
        // DeviceHelper is initialized before Startup.run receives the context.
        DeviceHelper.initialize();
        Startup.run(context);
        initialized = true;
    }

    /**
     * Reads until end of stream but leaves the stream open; the caller owns closing it. An
     * IOException gives null rather than the bytes read so far.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];

            int bytesRead;
            while((bytesRead = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }

            baos.flush();
            return baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("Utils", 5)) {
                Log.w("Utils", "Error reading data from stream", e);
            }

            return null;
        }
    }

    /**
     * Accepts only characters 32 through 126, so tabs, newlines and any non-ASCII character fail;
     * an empty string returns true.
     */
    public static boolean isPrintableAscii(String text) {
        int len = text.length();
        for (int i = 0;i < len;i++) {
            char c = text.charAt(i);
            if (c <= 31 || c >= 127) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isWhitespaceChar(char ch) {
        // The union also catches non-breaking spaces, which isWhitespace rejects but isSpaceChar
        // accepts.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static boolean showAd(Activity activity, String oid) {
        return AdRegistry.INSTANCE.show(activity, oid, null);
    }

    public static void logInstallInfo(String msg) {
        // Priority 2 is VERBOSE and 5 is WARN, so each message prints only when that tag is
        // loggable at that level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", msg);
        }
    }

    public static void logInstallWarning(String msg) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", msg);
        }
    }

    public static final Set linkedSetOf(Object... elements) {
        // Like setOf for two or more elements, but always returns a mutable LinkedHashSet, even
        // for zero or one element.
        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(elements.length));
        ArraysKt.toCollection(elements, set);
        return set;
    }

    public static boolean writeHeader(ByteArrayOutputStream baos, PacketInfo packetInfo) {
        try {
            // Two bytes: 1 or 0 for the flag, then sourceType cut to its low byte.
            byte[] header = new byte[]{
                    packetInfo.flag ? (byte) 1 : (byte) 0,
                    (byte) packetInfo.sourceType
            };

            baos.write(header);
            return true;
        } catch (Exception e) {
            if (DeviceHelper.isLogEnabled()) {
                e.printStackTrace();
                DeviceHelper.log("preSendWrap", "io error");
            }
            return false;
        }
    }

    public static boolean writePayload(ByteArrayOutputStream baos, String name) {
        String error;
        try {
            // The catch for UnsupportedEncodingException must come before the one for IOException
            // because it is a subclass; in the other order the second catch would not compile.
            byte[] version = "7.3.0.0".getBytes("UTF8");
            String currentAppId = AppUtils.appId;
            byte[] appId = (currentAppId == null ? "" : currentAppId).getBytes("UTF8");
            byte[] appKey = "".getBytes("UTF8");
            String currentDeviceId = getDeviceId();
            byte[] deviceId = (currentDeviceId != null ? currentDeviceId : "").getBytes("UTF8");

            // Each field costs 2 bytes of length plus its bytes. Example: the 7-byte version, an
            // empty appId and appKey and a 32-character device id give 2+7+2+0+2+0+2+32 = 47
            // bytes.
            int length = (2 + version.length + 2+ appId.length + 2 + appKey.length + 2 + deviceId.length);

            // Only source type 1 (meta and word) carries the extra field, so the buffer must grow
            // by its 2-byte length and its data.
            if (getSourceType(name) == 1) {
                length += 2;
                length += DeviceHelper.extraBytes.length;
            }

            // ByteBuffer writes big-endian by default, so each length prefix puts its high byte
            // first.
            ByteBuffer byteBufferOfPayload = ByteBuffer.wrap(new byte[length]);
            byteBufferOfPayload.putShort((short) version.length);
            byteBufferOfPayload.put(version);
            byteBufferOfPayload.putShort((short) appId.length);
            byteBufferOfPayload.put(appId);
            byteBufferOfPayload.putShort((short) appKey.length);
            byteBufferOfPayload.put(appKey);
            byteBufferOfPayload.putShort((short) deviceId.length);
            byteBufferOfPayload.put(deviceId);
            // The same type check as above must hold here, or the buffer would be over- or
            // under-filled and put would throw.
            if (getSourceType(name) == 1) {
                byteBufferOfPayload.putShort((short) DeviceHelper.extraBytes.length);
                byteBufferOfPayload.put(DeviceHelper.extraBytes);
            }
            baos.write(byteBufferOfPayload.array());

            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            error = "error";
        } catch (IOException e) {
            e.printStackTrace();
            error = "io error";
        }
        DeviceHelper.log("preSaveWrap", error);
        return false;
    }

    /**
     * Switching on a null string throws NullPointerException; any name other than the three listed
     * maps to 0.
     */
    public static int getSourceType(String type) {
        switch (type) {
            case "ad":
                return 2;
            case "meta":
            case "word":
                return 1;
            default:
                return 0;
        }
    }

    public static void setCount(final String category, int count)
    {
        // Names outside the six categories are ignored.
        if (category.equals("operate"))
            operateCount = count;
        else if (category.equals("meta"))
            metaCount = count;
        else if (category.equals("ad"))
            adCount = count;
        else if (category.equals("error"))
            errorCount = count;
        else if (category.equals("word"))
            wordCount = count;
        else if (category.equals("coredata"))
            coreDataCount = count;
    }

    /**
     * The returned set is immutable; add and remove throw UnsupportedOperationException.
     */
    public static final Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        return set;
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static BannerAd createViewInGroup(ViewGroup container, String oid) {

        // Both trailing arguments are passed as null; the registry resolves the oid and builds the
        // view.
        return AdRegistry.INSTANCE.obtainView(container, oid, null, null);
    }

    /**
     * Shows the dialog only when no fragment with this tag is already attached, which prevents
     * stacking duplicates. Any exception from lookup or show is printed and swallowed, so the
     * caller cannot tell whether the dialog appeared.
     */
    public static void showDialogOnce(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        try {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                dialogFragment.show(fragmentManager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the matching elements after {@code to}, then every element in [from, to).
     */
    public static void removeMatching(List list, Predicate filter, int from, int to) {
        // Example on [a, b, c, d, e, f] with from 1 and to 3: the first loop tests f and e and
        // stops at index 3; the second removes indices 2 and 1. Index to itself is neither tested
        // nor removed.
        int size = list.size();
        // Walking from the end keeps indices not yet visited valid after a removal.
        while (--size > to) {
            if (filter.apply(list.get(size))) {
                list.remove(size);
            }
        }
        while (--to >= from) {
            list.remove(to);
        }
    }

    public static void logOmidError(String message, Exception exception) {
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Prefers the object's own toString plus its identity hash; if toString throws, the failure is
     * captured as a Result failure and the class name is used instead.
     */
    public static final String toDebugString(Continuation resumable) {
        String s;
        if (resumable instanceof DispatchedContinuation) {
            s = resumable.toString();
        } else {
            Object result;
            try {
                result = resumable + "@" + identityHex(resumable);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            s = (String) (result instanceof Result.Failure
                    ? resumable.getClass().getName() + "@" + identityHex(resumable) : result);
        }
        return s;
    }

    public static byte[] toNativeOrderBytes(long value) {
        // The byte order follows the device CPU, so the same value gives different arrays on
        // little- and big-endian hardware.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    public static final void clearFontSelectorBarFlag() {
        BoardType flag = BoardType.EXTRA_COOL_FONT_SELECTOR_BAR;
        // Checks first so that remove is called only when the flag is present.
        if (FlagStore.contains(flag)) {
            FlagStore.remove(flag);
        }
    }

    /**
     * Closes the resource; a failure while closing after {@code cause} is added to it as suppressed.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // Without a cause, a close failure propagates normally. With one, it is attached to the
        // cause as suppressed so the first exception stays the one reported.
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable e) {
                    ExceptionsKt.addSuppressed(cause, e);
                }
            }
        }
    }

    /**
     * Returns null for null input and for any failure while writing.
     */
    public static byte[] deflate(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStream deflater = new DeflaterOutputStream(stream);
        try {
            deflater.write(data);
        } catch (Exception e) {
            return null;
        } finally {
            // Closing the deflater finishes the compressed stream and writes its trailer; the
            // bytes are read only after this, or the output would be incomplete.
            IoUtils.close(deflater);
        }
        try {
            return stream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Closing a ByteArrayOutputStream has no effect on the array already returned.
            IoUtils.close(stream);
        }
    }

    public static boolean approxEquals(float first, float second) {
        // Uses a fixed absolute tolerance: 1.0 and 1.0005 are equal, 1.0 and 1.002 are not. Any
        // NaN makes the result false.
        return Math.abs(first - second) < 0.001F;
    }

    public static final boolean charEquals(char ch, char other, boolean ignoreCase) {
        if (!ignoreCase) {
            return ch == other;
        }
        // Compares upper case first, then lower case of those, so characters whose case mappings
        // differ in one direction still match.
        if (ch != other) {
            char upper = Character.toUpperCase(ch);
            char otherUpper = Character.toUpperCase(other);
            if (upper != otherUpper) {
                return Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
            }
        }
        return true;
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        // The writer holds the full trace with causes and suppressed exceptions, in the same
        // format printed to stderr.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getDeviceKey() {
        if (TextUtils.isEmpty(deviceKey)) {
            // Each getter fetches the identifier array on its own, so the key and the secret may
            // come from separate calls.
            deviceKey = DeviceHelper.getFacDeviceIdentifiers(appContext)[0];
        }
        return deviceKey;
    }

    public static String getDeviceSecret() {
        if (TextUtils.isEmpty(deviceSecret)) {
            deviceSecret = DeviceHelper.getFacDeviceIdentifiers(appContext)[1];
        }
        return deviceSecret;
    }

    public static String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Returns the id of the category, replacing a missing one with a new id.
     *
     * @param category
     *            category
     * @return the id, or null for an unknown category
     */
    public static String getSessionIdByType(String category) {
        // Returns null for an unknown category. A missing id is created and stored. An existing id
        // is passed through checkExpired, and a replacement it returns is stored back in the
        // field.
        String sessionId = null;
        // checkExpired parses the stored id as a long, so every id stored here has to be numeric.
        if (category.equals("operate")) {
            if (operateId != null) {
                operateId = sessionId = checkExpired(operateId);
            } else {
                sessionId = DeviceHelper.getAppid();
                operateId = sessionId;
            }
        } else if (category.equals("coredata")) {
            if (coreDataId != null) {
                coreDataId = sessionId = checkExpired(coreDataId);
            } else {
                sessionId = DeviceHelper.getAppid();
                coreDataId = sessionId;
            }
        } else if (category.equals("ad")) {
            if (adId != null) {
                adId = sessionId = checkExpired(adId);
            } else {
                sessionId = DeviceHelper.getAppid();
                adId = sessionId;
            }
        } else if (category.equals("meta")) {
            if (metaId != null) {
                metaId = sessionId = checkExpired(metaId);
            } else {
                sessionId = DeviceHelper.getAppid();
                metaId = sessionId;
            }
        } else if (category.equals("word")) {
            if (wordId != null) {
                wordId = sessionId = checkExpired(wordId);
            } else {
                sessionId = DeviceHelper.getAppid();
                wordId = sessionId;
            }
        } else if (category.equals("error")) {
            if (errorId != null) {
                errorId = sessionId = checkExpired(errorId);
            } else {
                sessionId = DeviceHelper.getAppid();
                errorId = sessionId;
            }
        }
        return sessionId;
    }

    public static int getDailyEventTotal() {
        // Both totals read from appContext, so initialize must have run first.
        return DeviceHelper.getCount(appContext, "DAY_EVENT_DATA_TOTAL");
    }

    public static int getDailyWordTotal() {
        return DeviceHelper.getCount(appContext, "DAY_WORD_DATA_TOTAL");
    }

    public static Object firstOrDefault(Iterable iterable, Object defaultValue) {
        Iterator iterator = iterable.iterator();
        // An empty iterable gives the default; a null first element is returned as null, not
        // replaced.
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    public static String loadSessionKey() {
        // Depends on getDeviceKey, and stores the first identifier in sessionKey as well as
        // returning it.
        String[] keys = DeviceHelper.getDeviceIdentifiers(appContext, getDeviceKey());
        sessionKey = keys[0];
        return keys[0];
    }

    public static String loadSessionSecret(Context context) {
        // Unlike loadSessionKey, uses the given context and caches nothing, returning the second
        // identifier.
        String[] keys = DeviceHelper.getDeviceIdentifiers(context, getDeviceKey());
        return keys[1];
    }

    public static final String identityHex(Object obj) {
        // Based on System.identityHashCode, so overridden hashCode methods do not affect it;
        // formatLenient and toDebugString label objects with the same value.
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
