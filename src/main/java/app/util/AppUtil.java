/*
 * Static helpers for input-method code. They cover a layout-mode switch driven by settings, report
 * levels and enable flags per category kept in parallel arrays, ad session precondition checks
 * with a one-time ad SDK setup, and a stack-trace fingerprint for grouping errors. They also
 * include coroutine launch and context-switch helpers, plus small text, file, collection, span and
 * tracing utilities. State is shared only through the public static fields: applyLayoutMode
 * consumes and clears layoutMode, and the category methods index CATEGORY_NAMES, categoryLevels
 * and categoryEnabled in the same order. getErrorHash passes the chosen frame through
 * stripAddresses before hashing, so values that change between runs do not change the hash.
 */
package app.util;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Trace;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.android.inputmethod.latin.LatinIME;
import com.google.gson.internal.ObjectConstructor;
import com.tencent.mmkv.MMKV;

import adsdk.SdkState;
import adsession.AdSessionState;
import adsession.Owner;
import adsession.SessionConfig;
import audio.AudioFactory;
import app.keyboard.FlagStore;
import board.BoardType;
import kotlin.Function;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import common.CommonUtils;
import config.DebugConfig;
import container.KeyboardContainer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import converters.VolumeConverter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;
import display.DisplayInfo;
import app.tensor.FloatModeChecker;
import floatlayout.FloatKeyboardManager;
import guide.ASGuide;
import inputboard.InputBoard;
import links.AppLink;
import com.google.android.exoplayer2.util.Util;
import locator.ServiceLocator;
import locator.ServiceType;
import settings.SettingsService;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsafeLazyImpl;
import tracking.ContextHolder;
import tracking.LifecycleTracker;
import tracking.VolumeManager;
import volume.VolumeObserver;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.TreeMap;
import java.util.zip.CRC32;

public class AppUtil implements ObjectConstructor {
    public static MMKV mmkv;

    public static String layoutMode;

    public static Function callback;

    /** Ad revenue (paid event) receiver: (oid, adValue, ad, adUnitId, adapterClassName). */
    public static Function5 clientHolder;

    /**
     * Gson calls this through ObjectConstructor whenever it needs a map instance, and each call
     * returns a new empty TreeMap, so the keys of deserialized maps come out in sorted order.
     */
    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    /**
     * A layoutMode set by a caller wins; when it is null or empty, the mode is derived from
     * current settings in the priority float, one_hand, split, normal. Only the first three cases
     * change anything, and "normal" or an unknown value falls to the default and does nothing.
     */
    public static void applyLayoutMode() {
        ServiceType serviceType = ServiceType.SERVICE_SETTING;
        if (TextUtils.isEmpty(layoutMode)) {
            layoutMode = FloatModeChecker.isFloatModeEnabled() ? "float"
                    : SettingsService.isOneHandMode() ? "one_hand"
                    : ((SettingsService) ServiceLocator.getService(serviceType)).isSplitMode() ? "split" : "normal";
        }
        // Each case turns its mode on and then refreshes the view that depends on it: the float
        // manager, the split container and guide, or the input board after it is shown again.
        switch (layoutMode) {
            case "float": {
                FloatKeyboardManager.getInstance().setFloatMode(true);
                break;
            }
            case "split": {
                SettingsService settingsService = (SettingsService) ServiceLocator.getService(serviceType);
                KeyboardContainer split = FlagStore.getKeyboardContainer();
                settingsService.setSplitMode(true);
                ASGuide.refresh();
                if (split != null) {
                    split.update();
                }
                break;
            }
            case "one_hand": {
                SettingsService.setOneHandMode(Boolean.TRUE);
                LatinIME.j.applyFloatMode();
                BoardType boardType = BoardType.BOARD_INPUT;
                FlagStore.showBoard(boardType, null);
                InputBoard inputBoard = (InputBoard) FlagStore.getBoard(boardType);
                if (inputBoard != null) {
                    inputBoard.refresh();
                }
                break;
            }
            default:
                break;
        }
        // Clearing the field makes the next call derive the mode from settings again, unless a
        // caller sets layoutMode before that call.
        layoutMode = null;
    }

    /**
     * Distinct sentinel objects; a Symbol only carries a name for toString, so these work as
     * identity markers for state results.
     */
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");

    public static final Symbol SEALED = new Symbol("SEALED");

    /**
     * Parallel to CATEGORY_NAMES by index; every level starts at 1.
     */
    public static int[] categoryLevels = {1, 1, 1, 1, 1, 1};
    public static final String[] CATEGORY_NAMES = {"meta", "ad", "operate", "word", "error", "coredata"};
    /**
     * Also parallel to CATEGORY_NAMES; every category starts disabled.
     */
    public static boolean[] categoryEnabled = {false, false, false, false, false, false};
    public static SdkState adConfig = new SdkState();

    /**
     * Stays 0 until the first setCategoryLevel or getCategoryLevel call, and after that it is 1
     * for good.
     */
    public static int initFlag = 0;

    /**
     * One shared zero-length array, usable wherever an empty result is needed, because a
     * zero-length array has nothing to mutate.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    // get a collapsed hash of the throwable stack trace
    public static String getErrorHash(Throwable throwable) {
        // The loop keeps the stack of the innermost cause, because each pass overwrites
        // stackTraceElements. If that stack is empty it falls back to the outer throwable's stack.
        // A null throwable returns "1001", no frames at all returns "1002", and any exception
        // inside returns "0".
        try {
            Throwable orginalThrowable = throwable;
            StackTraceElement[] stackTraceElements = null;
            while (throwable != null) {
                stackTraceElements = throwable.getStackTrace();
                throwable = throwable.getCause();
            }

            if (orginalThrowable == null && stackTraceElements == null) {
                return "1001";
            }

            if (stackTraceElements == null || stackTraceElements.length == 0) {
                stackTraceElements = orginalThrowable != null ? orginalThrowable.getStackTrace() : null;
            }

            if (stackTraceElements == null || stackTraceElements.length == 0) {
                return "1002";
            }

            // The exception type is the text of toString before its first colon, so
            // "java.lang.IllegalStateException: boom" yields "java.lang.IllegalStateException".
            // Without a message, toString has no colon and no type is appended.
            String exceptionType = null;
            if (orginalThrowable != null && !TextUtils.isEmpty(orginalThrowable.toString())) {
                int index = orginalThrowable.toString().indexOf(":");
                if (index != -1) {
                    exceptionType = orginalThrowable.toString().substring(0, index);
                }
            }
            String stackMessage = "";
            int length = stackTraceElements.length;
            String firstStackTraceMessage = "";
            boolean hasFindFirstStackTraceMessage = false;
            // Frames from Parcel and AsyncTaskEx are skipped. The first frame containing either
            // package prefix is chosen and ends the loop. Otherwise the first remaining frame is
            // used, so an all-skipped stack hashes an empty frame string.
            for (int i = 0; i < length; i++) {
                StackTraceElement element = stackTraceElements[i];
                String tempString = element.toString();
                if (TextUtils.isEmpty(tempString)
                        || tempString.contains("android.os.Parcel")
                        || tempString.contains("AsyncTaskEx.java")) {
                    continue;
                }
                if (tempString.contains("com.bralerix") || tempString.contains("com.android.inputmethod")) {
                    stackMessage = tempString;
                    break;
                }
                if (!hasFindFirstStackTraceMessage) {
                    firstStackTraceMessage = element.toString();
                    hasFindFirstStackTraceMessage = true;
                }
            }
            String userMessage = "";
            if (!TextUtils.isEmpty(stackMessage)) {
                userMessage = stripAddresses(stackMessage);
            } else {
                userMessage = stripAddresses(firstStackTraceMessage);
            }
            if (!TextUtils.isEmpty(exceptionType)) {
                userMessage = userMessage + "|" + exceptionType;
            }

            // The CRC32 of the stripped frame plus "|type" is returned as an unsigned decimal
            // string, so the same crash site gives the same value across runs.
            CRC32 crc32 = new CRC32();
            crc32.update(userMessage.getBytes());
            return Long.toString(crc32.getValue());
        } catch (Exception e) {
            return "0";
        }
    }

    // from kotlin coroutine, launch Coroutine with a coroutineScope
    public static Job launchInScope(CoroutineScope scope,
                                    CoroutineContext coroutineContext,
                                    Function2 block,
                                    int flags) {
        // Bit 1 of flags replaces the context with EmptyCoroutineContext, and bit 2 selects start
        // index 1. Without bit 2 the index stays 0 and "throw null" raises a NullPointerException.
        if ((flags & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        int coroutineStart;
        if ((flags & 2) != 0) {
            coroutineStart = 1;
        } else {
            coroutineStart = 0;
        }

        // no start mode given
        if (coroutineStart == 0) {
            throw null;
        }
        // 1 is CoroutineStart.DEFAULT, 2 is LAZY
        return BuildersKt.launch(scope, coroutineContext, CoroutineStart.values()[coroutineStart - 1], block);
    }

    /**
     * Unknown category names count as enabled; known names read their flag from the same index, so
     * "ad" reads categoryEnabled[1].
     */
    public static boolean isCategoryEnabled(String category) {
        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            if (category.equals(CATEGORY_NAMES[i])) {
                return categoryEnabled[i];
            }
        }
        return true;
    }

    /**
     * Unknown names are ignored without error.
     */
    public static void setCategoryEnabled(String category, boolean enabled) {
        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            if (category.equals(CATEGORY_NAMES[i])) {
                categoryEnabled[i] = enabled;
            }
        }
    }

    /**
     * Setting any level first marks initFlag, so a later getCategoryLevel looks up the stored
     * value instead of taking the first-call shortcut.
     */
    public static void setCategoryLevel(String category, int level) {
        if (initFlag == 0) {
            initFlag = 1;
        }

        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            if (category.equals(CATEGORY_NAMES[i])) {
                categoryLevels[i] = level;
            }
        }
    }

    public static int getCategoryLevel(String category) {
        // When nothing has touched initFlag yet, the very first read returns 1 without a lookup,
        // whatever the stored level is. Unknown names also get 1.
        if (initFlag == 0) {
            initFlag = 1;
            return 1;
        }

        for (int i = 0; i < CATEGORY_NAMES.length; i++) {
            if (category.equals(CATEGORY_NAMES[i])) {
                return categoryLevels[i];
            }
        }
        return 1;
    }

    public static void checkSessionNotFinished(AdSessionState session) {
        if (session.finished)
            throw new IllegalStateException("AdSession is finished");
    }

    /**
     * state.activated is set before any setup work, so the volume observer, lifecycle callbacks
     * and display fields are created once per process no matter how many times this runs.
     * Lifecycle callbacks are registered only when the application context is an Application.
     */
    public static void initAdSdk(Context context) {
        SdkState state = adConfig;
        Context applicationContext = context.getApplicationContext();
        checkNotNull(applicationContext, "Application Context cannot be null");
        if (!state.activated) {
            state.activated = true;
            VolumeManager volumeManager = VolumeManager.getInstance();
            Objects.requireNonNull(volumeManager.audioConfig);
            VolumeConverter converter = new VolumeConverter();
            AudioFactory audioFactory = volumeManager.audioFactory;
            Handler handler = new Handler();
            Objects.requireNonNull(audioFactory);
            volumeManager.volumeObserver = new VolumeObserver(handler, applicationContext, converter, volumeManager);
            LifecycleTracker lifecycleTracker = LifecycleTracker.INSTANCE;
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
            }
            WindowManager windowManager = DisplayInfo.windowManager;
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
            ContextHolder.INSTANCE.context = applicationContext.getApplicationContext();
        }
    }

    /**
     * Started is checked before finished, so a session that never started reports "not started"
     * even if it is also finished.
     */
    public static void checkSessionStarted(AdSessionState session) {
        if (!session.started)
            throw new IllegalStateException("AdSession is not started");

        checkSessionNotFinished(session);
    }

    /**
     * Throws unless the session config names Owner.NATIVE as the impression owner.
     */
    public static void checkNativeImpression(AdSessionState session) {
        SessionConfig config = session.config;
        if (Owner.NATIVE != config.impressionOwner)
            throw new IllegalStateException(
                    "Impression event is not expected from the Native AdSession");
    }

    public static void checkNotNull(Object obj, String reference) {
        if (obj == null) {
            throw new IllegalArgumentException(reference);
        }
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both throw with message s.
     */
    public static void checkNotEmpty(String adSessionContextType, String s) {
        if (TextUtils.isEmpty(adSessionContextType)) {
            throw new IllegalArgumentException(s);
        }
    }

    // runs the block in the given context, like kotlin's withContext
    public static final Object runWithContext(CoroutineContext context,
                                              Function2 block,
                                              Continuation continuation) {
        // newContext is the caller's context with the given elements added, and ensureActive
        // throws if its Job is already cancelled, before the block runs.
        final CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(context);
        JobKt.ensureActive(newContext);

        Object result;
        // An identical context runs the block in place on the current thread with a
        // ScopeCoroutine, and no dispatch happens.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // When only non-dispatcher elements differ, the block still runs undispatched.
            // Thread-context elements are switched to newContext for the call and restored in
            // finally, even if the block throws.
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(newContext, continuation);
                Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldValue);
                }
            } else {
                // A different dispatcher means the block must be dispatched, so getResult returns
                // either the finished value or the suspension marker, and in that case the
                // caller's continuation is resumed later.
                DispatchedCoroutine coroutine = new DispatchedCoroutine<>(newContext, continuation);
                CancellableKt.startCoroutineCancellable(block, coroutine, coroutine, null);
                result = coroutine.getResult$kotlinx_coroutines_core();
            }
        }
        return result;
    }

    public static final void openLink(Context context, AppLink link) {
        String url = link.getUrl();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setData(Uri.parse(url));
        // When no activity handles the link, the store page is opened instead. If the store page
        // cannot be opened either, the failure is logged and the call returns.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            context.startActivity(intent);
        } else {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=kik.android")));
            } catch (ActivityNotFoundException e) {
                logError("No activity to open link: " + url);
            }
        }
    }

    // removes leading and trailing whitespace
    public static String trimWhitespace(String text) {
        // Character.isWhitespace decides what is removed, so "  ab \n" becomes "ab" and an
        // all-whitespace string becomes "". An empty string is returned unchanged.
        if (text.length() != 0) {
            int length = text.length();
            int start = 0;
            while (start != length && Character.isWhitespace(text.charAt(start))) {
                start++;
            }
            text = text.substring(start);
            int end = text.length();
            while (end != 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            text = text.substring(0, end);
        }
        return text;
    }

    public static void writeText(File file, String text) throws IOException {
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        FileOutputStream stream = new FileOutputStream(file);
        // If the write throws, closeFinally closes the stream with that exception as primary and
        // adds any close failure as suppressed. On success the stream is closed normally after the
        // try.
        try {
            stream.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        CloseableKt.closeFinally(stream, null);
    }

    public static String readText(File file) throws IOException {
        Charset charset = Charsets.UTF_8;
        Reader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            // The file is read as UTF-8 in 8192-char chunks until read returns a negative count,
            // and then the accumulated text is returned after closing.
            char[] buffer = new char[8192];
            while (true) {
                int read = reader.read(buffer);
                if (read < 0) {
                    break;
                }
                writer.write(buffer, 0, read);
            }
            text = writer.toString();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, e);
            }
        }
        CloseableKt.closeFinally(reader, null);
        return text;
    }

    // masks object addresses and drops the line number of a stack frame
    public static String stripAddresses(String text) {
        int openIndex = text.indexOf("{");
        int closeIndex = text.indexOf("}");
        if (openIndex != -1 && closeIndex != -1) {
            closeIndex++;
            text = text.replace(text.substring(openIndex, closeIndex > text.length() ? text.length() : closeIndex), " -ADDR- ").trim();
        }
        int atIndex = text.indexOf("@");
        if (atIndex != -1) {
            int end = atIndex + 9;
            text = text.replace(text.substring(atIndex, end > text.length() ? text.length() : end), " -ADDR- ").trim();
        }
        // For a frame such as "a.B.run(B.java:42)", the text from the last colon on is cut, giving
        // "a.B.run(B.java", so changes in line number do not change the hash.
        if (text.indexOf("(") != -1) {
            int lastColon = text.lastIndexOf(":");
            if (lastColon != -1) {
                text = text.substring(0, lastColon).trim();
            }
        }
        return text;
    }

    // murmur3 style hash mixing
    public static int smear(int hashCode) {
        // The product is computed in long and truncated back to int at each step, so it wraps just
        // as 32-bit multiplication would. An input of 0 gives 0.
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    public static final Object unboxState(Object state) {
        return JobSupportKt.unboxState(state);
    }

    // replaces an equal span at the same range before setting the new one
    public static void replaceSpan(Spannable spannable, Object span, int start, int end) {
        // Only spans of the same class with the same start, end and flag value 33 are removed.
        // This keeps repeated calls from stacking duplicates, while spans with other ranges or
        // flags are kept.
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == 33) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, 33);
    }

    public static void beginSection(String sectionName) {
        // android.os.Trace exists only from API level 18, so on older devices both section calls
        // do nothing. Calls must still be paired.
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endSection() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * keys and values are paired by index, so values needs at least keys.length entries. A
     * repeated key keeps the last value paired with it.
     */
    public static HashMap createCharMap(char[] keys, char[] values) {
        HashMap map = new HashMap<>(keys.length);
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    /**
     * Duplicate characters collapse, so "aab" gives a set of {'a', 'b'}.
     */
    public static HashSet toCharSet(String text) {
        HashSet set = new HashSet<>();
        char[] chars = text.toCharArray();
        for (char c : chars) {
            set.add(c);
        }
        return set;
    }

    public static HashSet toStringSet(String[] values) {
        HashSet set = new HashSet<>(values.length);
        for (String value : values) {
            set.add(value);
        }
        return set;
    }

    public static int getReportFlag(Context context, String category) {
        // Debug builds always report. Otherwise the category must pass CommonUtils and have a
        // nonzero level. A first-ever getCategoryLevel call returns 1, which lets it report.
        if (DebugConfig.enabled) {
            return 1;
        }
        if (!CommonUtils.isReportEnabled(context, category)) {
            return 0;
        }
        if (getCategoryLevel(category) == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Null is ignored, and only IOException from close is swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    public static final int compareValues(Comparable first, Comparable second) {
        // Nulls sort before everything else, and the same reference, including two nulls, compares
        // equal without calling compareTo.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static void logError(String message) {
        // Every Throwable from logging is swallowed, so logging a message never propagates a
        // failure to the caller.
        try {
            Log.e("InputLog", message);
        } catch (Throwable e) {
            // ignored
        }
    }

    public static StringBuilder joinChars(ArrayList list) {
        StringBuilder builder = new StringBuilder();
        // The list is cast to Character elements, so any other element type throws
        // ClassCastException during iteration.
        for (Character character : (ArrayList<Character>) list) {
            builder.append(character.charValue());
        }
        return builder;
    }

    public static final Lazy lazy(int mode, Function0 initializer) {
        // no mode given
        if (mode == 0) {
            throw null;
        }
        int ordinal = mode - 1;
        Lazy result;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                result = new UnsafeLazyImpl<>(initializer);
            } else {
                result = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
            }
        } else {
            result = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        }
        return result;
    }

    /**
     * Delegates to LazyKt.lazy, whose default mode is SYNCHRONIZED.
     */
    public static final Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static String keyCodeToString(int code) {
        // Codes 9 and 10 return "tab" and "enter", and -1 through -13 have fixed names.
        if (code != 9) {
            if (code != 10) {
                switch (code) {
                    case -13:
                        return "unspec";
                    case -12:
                        return "shiftEnter";
                    case -11:
                        return "emoji";
                    case -10:
                        return "languageSwitch";
                    case -9:
                        return "actionPrevious";
                    case -8:
                        return "actionNext";
                    case -7:
                        return "shortcut";
                    case -6:
                        return "settings";
                    case -5:
                        return "delete";
                    case -4:
                        return "text";
                    case -3:
                        return "symbol";
                    case -2:
                        return "capslock";
                    case -1:
                        return "shift";
                    default:
                        if (code < 32) {
                            return String.format("'\\u%02x'", Integer.valueOf(code));
                        }
                        if (code < 256) {
                            return String.format("'%c'", Integer.valueOf(code));
                        }
                        return String.format("'\\u%04x'", Integer.valueOf(code));
                }
            }
            return "enter";
        }
        return "tab";
    }
}
