/*
 * Static helpers for an ad screen that shows a rewarded ad until two unlock flags are both set,
 * plus unrelated utilities: OpenGL ES 2 shader and texture setup, unit conversion, argument
 * checks, system-property parsing, coroutine cancellation and list builders. The class also acts
 * as a Gson object constructor that creates concurrent sorted maps. The only shared state is the
 * eagerly built shared instance and the volatile instance field. The property getters all go
 * through parseLongProperty, which reads the value with getSystemProperty and then checks its
 * range.
 */
package app.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.internal.ObjectConstructor;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Intrinsics;

import ads.provider.AdRegistry;

import kotlin.text.CharsKt;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.Result;

import unlock.UnlockTracker;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.CoroutineContext;

public class DeviceUtils implements ObjectConstructor {

    public static final DeviceUtils shared = new DeviceUtils();
    public static volatile DeviceUtils instance;
    public static final String[] THEME_PACKAGES = {
            "com.kikatech.ime.theme",
    };

    // ── Rewarded unlock ───────────────────────────────────────────────────

    /**
     * Shows the general rewarded ad only when the caller still needs an unlock,
     * i.e. either WhatsApp or Telegram is currently locked.
     */
    public static final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Check if both are already unlocked
        if (isWaUnlocked(activity) && isTgUnlocked(activity)) {
            return;
        }

        AdRegistry.INSTANCE.show(activity, "general_rewarded", null);
    }

    // ── Unlock-state helpers ──────────────────────────────────────────────

    public static final boolean isWaUnlocked(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return UnlockTracker.isUnlocked(context, "wa_unlocked");
    }

    public static final boolean isTgUnlocked(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return UnlockTracker.isUnlocked(context, "tg_unlocked");
    }


    public static final int compileShader(String source, int type) {
        // Needs an OpenGL ES context current on the calling thread. A failed compile returns 0,
        // which GL also uses for "no object", so callers can test the result against 0.
        int shader = android.opengl.GLES20.glCreateShader(type);
        android.opengl.GLES20.glShaderSource(shader, source);
        android.opengl.GLES20.glCompileShader(shader);
        int[] status = new int[1];
        android.opengl.GLES20.glGetShaderiv(shader, android.opengl.GLES20.GL_COMPILE_STATUS, status, 0);
        return (status[0] == 0) ? 0 : shader;
    }

    public static final int createTexture(Bitmap bitmap) {
        // The new texture stays bound to GL_TEXTURE_2D after return; it uses linear filtering and
        // edge clamping, and the bitmap is uploaded as mip level 0.
        int[] textures = new int[1];
        android.opengl.GLES20.glGenTextures(1, textures, 0);
        android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, textures[0]);
        android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_MAG_FILTER, android.opengl.GLES20.GL_LINEAR);
        android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_MIN_FILTER, android.opengl.GLES20.GL_LINEAR);
        android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_WRAP_S, android.opengl.GLES20.GL_CLAMP_TO_EDGE);
        android.opengl.GLES20.glTexParameterf(android.opengl.GLES20.GL_TEXTURE_2D, android.opengl.GLES20.GL_TEXTURE_WRAP_T, android.opengl.GLES20.GL_CLAMP_TO_EDGE);
        android.opengl.GLUtils.texImage2D(android.opengl.GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textures[0];
    }


    public static final boolean supportsOpenGlEs2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as version 0, so the method returns false instead of
        // throwing.
        return (activityManager != null ? activityManager.getDeviceConfigurationInfo().reqGlEsVersion : 0) >= 0x2000;
    }

    public static int dpToPx(Context context, float value) {
        // The 0.5f rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which truncates to 28.
        return (int) (((value * context.getResources().getDisplayMetrics().density) + 0.5f));
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits onto the low 32 by XOR, so 0x0000000100000001L gives 1 ^ 1 = 0.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Returns the value unchanged so the check can wrap an assignment inline.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so when both key and value are null the message names the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        // The try surrounds the whole loop, so the first IOException ends the loop and any later
        // closeables are not closed; only IOException is caught, and other exceptions propagate.
        try {
            for (Closeable closeable : closeables){
               if (closeable != null) {
                    closeable.close();
               }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public Object construct() {
        // Gson calls this each time it needs an instance, and every call returns a new empty
        // concurrent sorted map.
        return new ConcurrentSkipListMap<>();
    }

    public void reset() {

    }

    public int getPriority() {
        return 0;
    }

    public static final List listOfNonNull(Object... elements) {
        ArrayList result = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static final String getSystemProperty(String key) {
        String value = null;
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
            // Unreadable properties are treated as unset
        }
        return value;
    }

    /**
     * Returns defaultValue when the property is unset or unreadable; otherwise the text must parse
     * as a base-10 long within minValue..maxValue, or an IllegalStateException is thrown.
     */
    public static final long parseLongProperty(String key, long defaultValue, long minValue, long maxValue) {
        long value = defaultValue;
        String systemProperty = getSystemProperty(key);
        if (systemProperty != null) {
            CharsKt.checkRadix(10);
            int length = systemProperty.length();
            Long parsed;
            parse: {
                invalid: {
                    if (length != 0) {
                        char first = systemProperty.charAt(0);
                        int compared = Intrinsics.compare(first, 48);
                        // Digits are accumulated as a negative number to cover Long.MIN_VALUE
                        long limit = -9223372036854775807L;
                        boolean negative;
                        int index;
                        // A first character below '0' must be a sign followed by at least one more
                        // character, so "+" or "-" alone is rejected. A first character at or
                        // above '0' that is not a digit fails in the loop when Character.digit
                        // returns -1.
                        if (compared < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                negative = true;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                negative = false;
                            }
                            index = 1;
                        } else {
                            negative = false;
                            index = 0;
                        }
                        long result = 0L;
                        // A coarse starting bound; the first time result passes it, the bound is
                        // tightened once to limit / 10, and passing that tighter bound means the
                        // next multiply would overflow.
                        long multiplyLimit = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                // Trace for "-5": limit is Long.MIN_VALUE, index 1, result becomes
                                // 0*10 - 5 = -5 and is kept as -5. For "12", result goes -1 then
                                // -12 and is negated to 12.
                                parsed = negative ? result : -result;
                                break parse;
                            }
                            int digit = Character.digit((int) systemProperty.charAt(index), 10);
                            if (digit < 0) {
                                // Breaking out of the loop skips to parsed = null below, so any
                                // stray character rejects the whole value.
                                break;
                            }
                            if (result < multiplyLimit) {
                                if (multiplyLimit != -256204778801521550L) {
                                    break;
                                }
                                multiplyLimit = limit / 10;
                                if (result < multiplyLimit) {
                                    break;
                                }
                            }
                            long shifted = result * 10;
                            long digitValue = digit;
                            // Fails if subtracting the digit would take the value past limit, so
                            // "9223372036854775808" is rejected and "-9223372036854775808" is
                            // accepted.
                            if (shifted < limit + digitValue) {
                                break;
                            }
                            result = shifted - digitValue;
                            index++;
                        }
                    }
                }
                parsed = null;
            }
            if (parsed == null) {
                String message = "System property '" + key + "' has unrecognized value '" + systemProperty + "'";
                throw new IllegalStateException(message.toString());
            }
            value = parsed;
            if (!(minValue <= value && value <= maxValue)) {
                throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
            }
        }
        return value;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        // A context without a Job makes this a no-op.
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static final void ensureActive(CoroutineContext coroutineContext) {
        Job job = (Job) coroutineContext.get(Job.Key);
        // Throws when the context's Job is no longer active, that is cancelled or completed; a
        // context with no Job always passes.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Success values are left alone. A stored Failure's exception is rethrown through
            // sneakyThrow, so checked exceptions escape without a throws clause.
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        }
        // The ArrayList constructor copies the elements, so the returned list can grow
        // independently of the varargs array.
        return new ArrayList(ArraysKt.asList(elements));
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length > 0) {
            return ArraysKt.asList(elements);
        }
        return EmptyList.INSTANCE;
    }

    public static final <T> List<T> singleOrEmpty(List<? extends T> list) {
        List<T> listOf;
        int size = list.size();
        // Empty input gives the shared EmptyList, a single element gives a new immutable singleton
        // list, and any larger list is returned as the same object, not a copy.
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return (List<T>) list;
        }
        listOf = singletonListOf(list.get(0));
        return listOf;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final int lastIndex(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final boolean isModuloZero(int value) {
        // Java's % keeps the sign of the dividend, so -3 passes here while isModuloOne(-2) is
        // false because -2 % 3 is -2.
        return value % 3 == 0;
    }

    public static final boolean isModuloOne(int value) {
        return value % 3 == 1;
    }

    public static int getIntProperty(String key, int defaultValue, int minValue, int maxValue, int mask) {
        int min;
        int max;
        // Bit 4 in mask replaces minValue with 1 and bit 8 replaces maxValue with
        // Integer.MAX_VALUE; other bits are ignored. For example, mask 12 ignores both passed
        // bounds.
        if ((mask & 4) != 0) {
            min = 1;
        } else {
            min = minValue;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        } else {
            max = maxValue;
        }
        return (int) parseLongProperty(key, defaultValue, min, max);
    }

    public static long getLongProperty(String key, long defaultValue) {
        // The lower bound is 1, so a property set to 0 or a negative number throws instead of
        // falling back to defaultValue.
        return parseLongProperty(key, defaultValue, 1L, Long.MAX_VALUE);
    }

    public static void rethrowIfFatal(Throwable throwable) {
        // Any other throwable returns normally, so callers can handle it after this check.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
