/*
 * Collects static helpers that share little state. Most are small neural-network kernels over
 * MTensor: each reads shapes from the tensor, indexes its flat float data in row-major order, and
 * either works in place or fills a newly built tensor. Each kernel is wrapped in the same
 * CrashShieldHandler guard, so a failure makes it return quietly or yield null instead of
 * throwing. isFloatModeEnabled and getWallpaperResId resolve a value lazily and cache it, in the
 * settings service and in a static field respectively. The rest builds a Graph API base address,
 * hashes to hex MD5, opens a URI, draws a bounded random int, and fills the two instance roles
 * described on the class.
 */
package app.tensor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Utils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.gson.internal.ObjectConstructor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.internal.Symbol;

import locator.ServiceLocator;
import locator.ServiceType;
import orientation.OrientationUtil;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;




import app.bootstrap.AppContextProvider;














import app.util.PreferenceHelper;






import settings.SettingsService;





import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * Instances fill two roles: a Gson ObjectConstructor that yields an empty TreeSet, and an
 * ItemTouchUIUtil that moves a RecyclerView item view by translation; every other member is
 * static.
 */
public class FloatModeChecker implements ObjectConstructor, ItemTouchUIUtil {
    public static String text;
    /**
     * Holds the resolved wallpaper drawable id. The value 0 means not yet resolved, which is also
     * what Resources.getIdentifier returns for a missing name.
     */
    public static int cachedWallpaperId = 0;
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");

    /**
     * Resolves the wallpaper drawable id on the first call and serves later calls from
     * cachedWallpaperId. The first call looks the id up by name and falls back to the bundled
     * keyboard background.
     */
    public static final int getWallpaperResId(Resources resources) {
        if (cachedWallpaperId != 0) {
            return cachedWallpaperId;
        }
        int wallpaperId;
        try {
            // getIdentifier searches a fixed package at runtime and returns 0 when no drawable has
            // that name, which is why the next check falls back.
            wallpaperId = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.panda");
            if (wallpaperId == 0) {
                wallpaperId = com.ikeyboard.theme.panda.R.drawable.keyboard_background;
            }
        } catch (Exception ignored) {
            wallpaperId = com.ikeyboard.theme.panda.R.drawable.keyboard_background;
        }
        // The fallback id is cached as well, so later calls skip getIdentifier while the cached id
        // is nonzero.
        cachedWallpaperId = wallpaperId;
        return wallpaperId;
    }

    /**
     * Drains the iterator into a new raw ArrayList in iteration order. The iterator is exhausted
     * afterwards, and an empty iterator gives an empty list.
     */
    public static ArrayList toArrayList(Iterator it) {
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }


    /**
     * Reports whether floating keyboard mode is on for the current orientation. The settings
     * service keeps one int per orientation: -1 means not read yet, 0 means off, and a positive
     * value means on. The first call for an orientation reads the preference and stores 0 or 1, so
     * later calls skip preference access. Code that changes the preference must also write the
     * field, or reset it to -1, for the change to be seen here.
     */
    public static boolean isFloatModeEnabled() {
        SettingsService settings = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // Orientation is checked on each call, so a rotation simply selects the other cached
        // field.
        boolean portrait = OrientationUtil.isPortrait(AppContextProvider.getInstance().getContext());
        if (portrait) {
            int mode = settings.portraitFloatMode;
            if (mode == -1) {
                // Not resolved yet: read the stored preference once and cache it
                int enabled = PreferenceHelper.getBoolean("pref_float_keyboard_mode_port", false) ? 1 : 0;
                settings.portraitFloatMode = enabled;
                return enabled != 0;
            }
            if (mode > 0) {
                return true;
            }
        } else {
            int mode = settings.landscapeFloatMode;
            // Landscape has its own preference key and field, so each orientation is resolved and
            // cached on its own.
            if (mode == -1) {
                int enabled = PreferenceHelper.getBoolean("pref_float_keyboard_mode_land", false) ? 1 : 0;
                settings.landscapeFloatMode = enabled;
                return enabled != 0;
            }
            if (mode > 0) {
                return true;
            }
        }
        // Reached when the cached value is 0, or any other non-positive value except -1.
        return false;
    }

    /**
     * Applies a rectified linear unit in place: each negative element of the flat data becomes 0
     * and the others stay as they are. For example, [-1.5, 2, 0] becomes [0, 2, 0]. The shape is
     * ignored.
     */
    public static final void applyRelu(MTensor x) {
        // This guard is repeated in each tensor helper. Once the class is flagged as crashing, the
        // method returns without doing any work. Any Throwable inside the try goes to the handler
        // instead of propagating, and the methods that return a value then return null.
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            float[] f = x.getData();
            int last = f.length - 1;
            // Empty data gives last = -1, so the loop body never runs.
            if (0 <= last) {
                int i = 0;
                while (true) {
                    if (f[i] < 0) {
                        f[i] = 0.0f;
                    }
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
        }

    }

    /**
     * Applies softmax in place to each row of a 2-D tensor, in three passes per row. The first
     * pass finds the row maximum, the second replaces each value with exp(value - max) while
     * summing, and the third divides by the sum so the row adds to 1. Subtracting the maximum
     * keeps exp from overflowing on large inputs. Example row [1, 2]: max 2, exps 0.368 and 1, sum
     * 1.368, result about [0.269, 0.731].
     */
    public static final void softmaxRows(MTensor x) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int rows = x.getShape(0);
            int cols = x.getShape(1);
            float[] f = x.getData();
            int lastRow = rows - 1;
            if (0 <= lastRow) {
                int i = 0;
                while (true) {
                    // Row i covers flat indices i*cols through (i+1)*cols - 1. Each pass
                    // recomputes this start because the previous pass moved its own cursor.
                    int offset = i * cols;
                    float maxV = Float.MIN_VALUE;
                    float sum = 0.0f;
                    int to = offset + cols;
                    if (offset < to) {
                        while (true) {
                            int t = offset;
                            offset++;
                            float v = f[t];
                            if (v > maxV) {
                                maxV = v;
                            }
                            if (offset >= to) {
                                break;
                            }
                        }
                    }
                    // The exponentials overwrite the inputs, so the maximum has to be found in the
                    // earlier pass, before any value changes.
                    int offset2 = i * cols;
                    int to2 = offset2 + cols;
                    if (offset2 < to2) {
                        while (true) {
                            int t = offset2;
                            offset2++;
                            float v = (float) Math.exp(f[t] - maxV);
                            f[t] = v;
                            sum += v;
                            if (offset2 >= to2) {
                                break;
                            }
                        }
                    }
                    // When cols is zero all three passes are skipped, so no division takes place.
                    int offset3 = i * cols;
                    int to3 = offset3 + cols;
                    if (offset3 < to3) {
                        while (true) {
                            int t = offset3;
                            offset3++;
                            f[t] = f[t] / sum;
                            if (offset3 >= to3) {
                                break;
                            }
                        }
                    }
                    if (i == lastRow) {
                        break;
                    }
                    i++;
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
        }

    }

    /**
     * Collapses every dimension after the first into one, in place. For example, shape [2, 3, 4]
     * becomes [2, 12] because 3 * 4 = 12, and the element count stays 24. Tensors of rank 0 or 1
     * return unchanged.
     */
    public static final void flatten(MTensor x) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            if (1 >= x.getShapeSize()) {
                return;
            }

            // The product starts at dimension 1 so that the batch dimension 0 keeps its size.
            int total = 1;
            int length = x.getShapeSize();
            if (1 < length) {
                int i = 1;
                while (true) {
                    int i2 = i + 1;
                    total *= x.getShape(i);
                    if (i2 >= length) {
                        break;
                    }
                    i = i2;
                }
            }
            int[] newShape = {x.getShape(0), total};
            // reshape keeps the first min(old, new) values, as the copy here did
            x.reshape(newShape);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
        }

    }

    /**
     * Performs a 1-D convolution with stride 1 and no padding. The input is [batch, length,
     * channels], the kernel is [kernelSize, channels, filters], and the output is [batch, length -
     * kernelSize + 1, filters]; length 10 with kernel 3 gives 8 positions. Each output value sums
     * input(n, pos+z, channel) * kernel(z, channel, filter) over z and channel. Kernel dimension 1
     * is never read, so it has to equal the input channel count for the offsets to line up.
     */
    public static final MTensor convolve(MTensor input, MTensor kernel) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(input, "x");
            Intrinsics.checkNotNullParameter(kernel, "w");
            int xFirst = input.getShape(0);
            int xSecond = input.getShape(1);
            int xThird = input.getShape(2);
            int kernelSize = kernel.getShape(0);
            // If kernelSize is larger than the input length, outLength is zero or negative and the
            // position loop never runs.
            int outLength = xSecond - kernelSize + 1;
            int filters = kernel.getShape(2);
            MTensor sample = new MTensor(new int[]{xFirst, outLength, filters});
            float[] f = input.getData();
            float[] f2 = sample.getData();
            float[] f3 = kernel.getData();
            if (0 < xFirst) {
                int n = 0;
                while (true) {
                    int nextN = n + 1;
                    if (0 < filters) {
                        int filter = 0;
                        while (true) {
                            int nextFilter = filter + 1;
                            if (0 < outLength) {
                                int pos = 0;
                                while (true) {
                                    int nextPos = pos + 1;
                                    float v = 0.0f;
                                    for (int z = 0; z < kernelSize; z++) {
                                        for (int channel = 0; channel < xThird; channel++) {
                                            // These are row-major flat offsets of input element
                                            // (n, pos+z, channel) and kernel element (z, channel,
                                            // filter).
                                            v = f[(z + pos) * xThird + xSecond * xThird * n + channel]
                                                    * f3[(z * xThird + channel) * filters + filter] + v;
                                        }
                                    }
                                    // This is the row-major flat offset of output element (n, pos,
                                    // filter).
                                    f2[pos * filters + outLength * filters * n + filter] = v;
                                    if (nextPos >= outLength) {
                                        break;
                                    }
                                    pos = nextPos;
                                }
                            }
                            if (nextFilter >= filters) {
                                break;
                            }
                            filter = nextFilter;
                        }
                    }
                    if (nextN >= xFirst) {
                        break;
                    }
                    n = nextN;
                }
            }
            return sample;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Joins 2-D tensors side by side along dimension 1. The row count comes from the first input,
     * and each input needs at least that many rows; the output is [rows, sum of column counts].
     * Example: A 2x3 and B 2x1 give 2x4, where row 1 copies A's flat indices 3..5 into 4..6 and
     * B's index 1 into 7. An empty array makes inputs[0] throw, and the guard turns that into a
     * null result.
     */
    public static final MTensor concatColumns(MTensor[] inputs) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int rows = inputs[0].getShape(0);
            int totalCols = 0;
            int last = inputs.length - 1;
            if (0 <= last) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    totalCols += inputs[index].getShape(1);
                    if (next > last) {
                        break;
                    }
                    index = next;
                }
            }
            MTensor result = new MTensor(new int[]{rows, totalCols});
            float[] f = result.getData();
            if (0 < rows) {
                int row = 0;
                while (true) {
                    int nextRow = row + 1;
                    // colOffset moves across one output row, advancing by each input's width, so
                    // the pieces land in array order.
                    int colOffset = row * totalCols;
                    int lastInput = inputs.length - 1;
                    if (0 <= lastInput) {
                        int input = 0;
                        while (true) {
                            int nextInput = input + 1;
                            float[] src = inputs[input].getData();
                            int cols = inputs[input].getShape(1);
                            System.arraycopy(src, row * cols, f, colOffset, cols);
                            colOffset += cols;
                            if (nextInput > lastInput) {
                                break;
                            }
                            input = nextInput;
                        }
                    }
                    if (nextRow >= rows) {
                        break;
                    }
                    row = nextRow;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Turns each text into a [128, embSize] block of embedding rows, giving an output of [texts,
     * 128, embSize]. Utils.vectorize maps a text to 128 ids, and each id selects a row of emb,
     * whose shape is [vocabulary, embSize]. Every id must be below emb's first dimension for the
     * copy to stay in range. tokens is not null-checked; a null array throws inside the guard,
     * which then returns null.
     */
    public static final MTensor embedWords(String[] tokens, MTensor emb) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(emb, "w");
            int count = tokens.length;
            int embSize = emb.getShape(1);
            MTensor embTensor = new MTensor(new int[]{count, 128, embSize});
            float[] f = embTensor.getData();
            float[] f2 = emb.getData();
            if (0 < count) {
                int s = 0;
                while (true) {
                    int nextToken = s + 1;
                    int[] tokenIds = Utils.INSTANCE.vectorize(tokens[s], 128);
                    int pos = 0;
                    while (true) {
                        int nextPos = pos + 1;
                        int indexOfToken = tokenIds[pos];
                        // The source is row indexOfToken of emb, and the destination is element
                        // (s, pos, 0). For example, embSize 64, s 1 and pos 2 give 2*64 + 64*128*1
                        // = 8320.
                        System.arraycopy(f2, (indexOfToken * embSize), f, (pos * embSize) + ((embSize * 128) * s), embSize);
                        if (nextPos >= 128) {
                            break;
                        }
                        pos = nextPos;
                    }
                    if (nextToken < count) {
                        s = nextToken;
                    } else {
                        break;
                    }
                }
            }
            return embTensor;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Takes a sliding-window maximum over dimension 1, with stride 1 and no padding. An input of
     * [n, L, C] gives [n, L - length + 1, C], where position y in channel z holds the largest of
     * input rows y through y + length - 1 in that channel. Example: L 5 and length 2 give 4
     * positions, and position 3 covers rows 3 and 4. Channels never mix.
     */
    public static final MTensor maxPool(MTensor x, int length) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int n = x.getShape(0);
            int numFilters = x.getShape(1);
            int numClasses = x.getShape(2);
            int newLength = numFilters - length + 1;
            MTensor sample = new MTensor(new int[]{n, newLength, numClasses});
            float[] f = x.getData();
            float[] f2 = sample.getData();
            int e = n;
            if (0 < e) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    int pCascade = numClasses - 1;
                    if (0 <= pCascade) {
                        int z2 = 0;
                        while (true) {
                            int level = z2 + 1;
                            int pXBoard = newLength - 1;
                            if (0 <= pXBoard) {
                                int y = 0;
                                while (true) {
                                    int pYColumn = y * numClasses;
                                    // index2 is the flat offset of output element (i2, y, z2), and
                                    // allSe is the offset of input element (i2, y, z2), the first
                                    // row of the window.
                                    int index2 = (pYColumn + z2) + (i2 * newLength * numClasses);
                                    int allSe = (i2 * numFilters * numClasses) + pYColumn + z2;
                                    // Each output cell is seeded with Float.MIN_VALUE, and each
                                    // window element is then folded in with Math.max.
                                    f2[index2] = Float.MIN_VALUE;
                                    int pRow = length - 1;
                                    if (0 <= pRow) {
                                        int plane = 0;
                                        while (true) {
                                            int cCascade = plane + 1;
                                            // plane steps through the window, moving down one row,
                                            // which is numClasses floats, on each step.
                                            f2[index2] = Math.max(f2[index2], f[(plane * numClasses) + allSe]);
                                            if (plane != pRow) {
                                                plane = cCascade;
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                    int f3 = y + 1;
                                    if (y == pXBoard) {
                                        break;
                                    }
                                    y = f3;
                                }
                            }
                            if (z2 == pCascade) {
                                break;
                            }
                            z2 = level;
                        }
                    }
                    if (i3 == e) {
                        break;
                    }
                    i2 = i3;
                }
            }
            return sample;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Reverses the order of all three axes into a new tensor: shape [a, b, c] becomes [c, b, a],
     * and element (i, j, k) moves to (k, j, i). Example: in a [2, 3, 4] tensor, element (0, 1, 2)
     * at flat index 0*12 + 1*4 + 2 = 6 lands at (2, 1, 0) in the [4, 3, 2] result, which is flat
     * index 2*6 + 1*2 + 0 = 14.
     */
    public static final MTensor permute3d(MTensor x) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int xFirst = x.getShape(0);
            int xSecond = x.getShape(1);
            int xEnd = x.getShape(2);
            MTensor newT = new MTensor(new int[]{xEnd, xSecond, xFirst});
            float[] f = x.getData();
            float[] f2 = newT.getData();
            if (0 < xFirst) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    int pColumns = xSecond - 1;
                    if (0 <= pColumns) {
                        int columns = 0;
                        while (true) {
                            int sd = columns + 1;
                            int pEnd = xEnd - 1;
                            if (0 <= pEnd) {
                                int endcsv = 0;
                                while (true) {
                                    int end = endcsv + 1;
                                    f2[(columns * xFirst) + (endcsv * xFirst * xSecond) + i] = f[(columns * xEnd) + (i * xSecond * xEnd) + endcsv];
                                    if (endcsv == pEnd) {
                                        break;
                                    }
                                    endcsv = end;
                                }
                            }
                            if (columns == pColumns) {
                                break;
                            }
                            columns = sd;
                        }
                    }
                    if (i2 == xFirst) {
                        break;
                    }
                    i = i2;
                }
            }
            return newT;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Transposes a 2-D tensor into a new one: [a, b] becomes [b, a], and element (i, j) moves to
     * (j, i). For example, in a 2x3 matrix, element (0, 2) at flat index 2 lands at flat index 2*2
     * + 0 = 4.
     */
    public static final MTensor transpose(MTensor x) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int xFirst = x.getShape(0);
            int xSecond = x.getShape(1);
            MTensor sample = new MTensor(new int[]{xSecond, xFirst});
            float[] f = x.getData();
            float[] f2 = sample.getData();
            if (0 < xFirst) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    int pSecond = xSecond - 1;
                    if (0 <= pSecond) {
                        int len = 0;
                        while (true) {
                            int sd = len + 1;
                            f2[(len * xFirst) + i] = f[(i * xSecond) + len];
                            if (len == pSecond) {
                                break;
                            }
                            len = sd;
                        }
                    }
                    if (i2 == xFirst) {
                        break;
                    }
                    i = i2;
                }
            }
            return sample;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Multiplies x [m, k] by w [k, n] into a new [m, n] tensor. The inner size k comes from w's
     * first dimension and x's second dimension is not read, so the row offsets i*k assume x has
     * exactly k columns.
     */
    public static final MTensor matMul(MTensor x, MTensor w) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            int xFirst = x.getShape(0);
            int xSecond = w.getShape(0);
            int xEnd = w.getShape(1);
            MTensor result = new MTensor(new int[]{xFirst, xEnd});
            float[] f = x.getData();
            float[] f2 = w.getData();
            float[] f3 = result.getData();
            if (0 < xFirst) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    int pXBoard = xEnd - 1;
                    if (0 <= pXBoard) {
                        int abc = 0;
                        while (true) {
                            int i3 = abc + 1;
                            int gk = (i * xEnd) + abc;
                            // Each cell is first set to zero, then accumulates the dot product of
                            // row i of x and column abc of w.
                            f3[gk] = 0.0f;
                            int sd = xSecond - 1;
                            if (0 <= sd) {
                                int c = 0;
                                while (true) {
                                    int test = c + 1;
                                    f3[gk] = f3[gk] + (f[(i * xSecond) + c] * f2[(c * xEnd) + abc]);
                                    if (c == sd) {
                                        break;
                                    }
                                    c = test;
                                }
                            }
                            if (abc == pXBoard) {
                                break;
                            }
                            abc = i3;
                        }
                    }
                    if (i2 == xFirst) {
                        break;
                    }
                    i = i2;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Computes an affine layer: matMul(x, w) with the bias vector b added to every row. The length
     * d of b is also used as the row width of the product, so it has to match w's second
     * dimension. If matMul returns null, the getData call throws and the guard returns null.
     */
    public static final MTensor matMulBias(MTensor x, MTensor w, MTensor b) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            Intrinsics.checkNotNullParameter(b, "b");
            int c = x.getShape(0);
            int d = b.getShape(0);
            MTensor result = matMul(x, w);
            float[] bias = b.getData();
            float[] f = result.getData();
            if (0 < c) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    int i3 = d - 1;
                    if (0 <= i3) {
                        int d2 = 0;
                        while (true) {
                            int scow = d2 + 1;
                            // This is the flat offset of row i, column d2 in the [c, d] product.
                            int bias2 = (i * d) + d2;
                            f[bias2] = f[bias2] + bias[d2];
                            if (d2 == i3) {
                                break;
                            }
                            d2 = scow;
                        }
                    }
                    if (i2 == c) {
                        break;
                    }
                    i = i2;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    /**
     * Builds the Graph API base address by putting "graph." in front of the domain that
     * FacebookSdk reports, under the https scheme. The domain is read on each call, so it follows
     * the SDK's current setting.
     */
    public static final String getGraphUrl() {
        Object[] args = new Object[1];
        args[0] = FacebookSdk.getGraphDomain();
        String format = String.format("https://graph.%s", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }






    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset: 32
     * characters for the 16 digest bytes. Null or empty input returns an empty string without
     * hashing, and so does a missing MD5 provider.
     */
    public static String md5(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.update(key.getBytes());
            byte[] digest = algorithm.digest();
            StringBuffer sb = new StringBuffer();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                int b = digest[i] & 0xFF;
                // Integer.toHexString drops leading zeros, so a byte such as 0x0a needs the
                // explicit 0 to keep two digits per byte ("0a", not "a").
                if (b < 0x10) sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Opens the URI with an ACTION_VIEW intent and lets the system choose the handler.
     * FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, for example an
     * application or service context.
     */
    public static void openInBrowser(Context context, String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        try {
            intent.setData(Uri.parse(str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {
            unused.printStackTrace();
            // On failure, the same intent is retried with its package cleared. If that also
            // throws, a short "No Browser" toast appears and no exception reaches the caller.
            try {
                intent.setData(Uri.parse(str));
                intent.setPackage(null);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception unused2) {
                Toast.makeText(context, "No Browser", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Serves as the Gson factory hook. Each call returns a new empty TreeSet, so a deserialized
     * set keeps its elements sorted and needs them to be mutually comparable.
     */
    @Override
    public Object construct() {
        return new TreeSet<>();
    }

    @Override
    public void clearView(View view) {
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setTranslationY(view, 0.0f);
    }

    @Override
    public void onSelected(View view) {}

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float f, float f2, int i, boolean z) {
        ViewCompat.setTranslationX(view, f);
        ViewCompat.setTranslationY(view, f2);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float f, float f2, int i, boolean z) {}

    /**
     * Returns a uniform random int from an inclusive IntRange, using Kotlin's default generator,
     * whose nextInt(from, until) excludes until. An empty range throws IllegalArgumentException.
     * The three branches avoid int overflow: when last < MAX_VALUE, last + 1 is a safe exclusive
     * bound, so 1..6 calls nextInt(1, 7).
     */
    public static final int randomInRange(IntRange range) {
        Random.Default random = Random.Default;
        if (range.isEmpty()) {
            StringBuilder message = new StringBuilder("Cannot get random in empty range: ");
            message.append((Object) range);
            throw new IllegalArgumentException(message.toString());
        } else if (range.getLast() < Integer.MAX_VALUE) {
            return random.nextInt(range.getFirst(), range.getLast() + 1);
        } else {
            if (range.getFirst() > Integer.MIN_VALUE) {
                // When last is MAX_VALUE, last + 1 would overflow, so the range is shifted down by
                // one and back up. For 5..MAX_VALUE, nextInt(4, MAX_VALUE) + 1 covers 5 through
                // MAX_VALUE.
                return random.nextInt(range.getFirst() - 1, range.getLast()) + 1;
            }
            // This branch covers the full range MIN_VALUE..MAX_VALUE, which plain nextInt()
            // already draws from.
            return random.nextInt();
        }
    }

    /**
     * Adds b to x in place, broadcasting over rows. With x shaped [n, L, C], b's first C values
     * are added to every row, so element (i, row, col) gains b[col]. b's shape is never read.
     */
    public static final void addInto(MTensor x, MTensor b) {
        if (CrashShieldHandler.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(b, "b");
            int xFirst = x.getShape(0);
            int xSecond = x.getShape(1);
            int xEnd = x.getShape(2);
            float[] f = x.getData();
            float[] f2 = b.getData();
            if (0 < xFirst) {
                int i2 = 0;
                while (true) {
                    int i = i2 + 1;
                    if (0 < xSecond) {
                        int row = 0;
                        while (true) {
                            int nextRow = row + 1;
                            if (0 < xEnd) {
                                int col = 0;
                                while (true) {
                                    int nextCol = col + 1;
                                    int index = row * xEnd + i2 * xSecond * xEnd + col;
                                    f[index] = f[index] + f2[col];
                                    if (nextCol >= xEnd) {
                                        break;
                                    }
                                    col = nextCol;
                                }
                            }
                            if (nextRow >= xSecond) {
                                break;
                            }
                            row = nextRow;
                        }
                    }
                    if (i >= xFirst) {
                        return;
                    }

                    i2 = i;
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, FloatModeChecker.class);
        }


    }
}
