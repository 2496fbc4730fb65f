package app.tensor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.i_2;
import com.kika.network.bean.Result;

import analytics.AnalyticsClient;

import api.ApiException;

import app.bootstrap.AppContextProvider;

import checks.Intrinsics;

import config.OperateConfig;
import config.WordConfig;

import continuations.CoroutineContext;
import continuations.Identifiable;
import continuations.InterceptorKeys;

import coroutines.BaseContinuation;
import coroutines.CancellableContinuation;
import coroutines.DefaultExecutor;
import coroutines.Delay;

import crash.CrashShield;

import domain.DomainConfig;

import app.ads.DeviceUtils;

import functions.SuspendBlock;

import helpers.CloseHelper;

import listeners.Listener;

import markers.DecisionMarker;

import orientation.OrientationUtil;

import permission.PermissionCache;

import app.util.PreferenceHelper;

import prefs.DeviceHelper;

import random.RandomCompanion;

import ranges.IntRange;

import results.ImageCropResult;

import services.ServiceLocator;
import services.ServiceType;

import settings.SettingsService;

import starter.CoroutineStarter;

import suppliers.Supplier;

import suspension.CoroutineSuspension;

import app.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class FloatModeChecker implements i_2, ItemTouchUIUtil, Supplier, Listener {
    public static String text;
    public static int cachedWallpaperId = 0;
    public static final DecisionMarker NO_DECISION = new DecisionMarker("NO_DECISION");

    public static final int getWallpaperResId(Resources resources) {
        if (cachedWallpaperId != 0) {
            return cachedWallpaperId;
        }
        int wallpaperId;
        try {
            wallpaperId = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.panda");
            if (wallpaperId == 0) {
                wallpaperId = com.ikeyboard.theme.panda.R.drawable.keyboard_background;
            }
        } catch (Exception ignored) {
            wallpaperId = com.ikeyboard.theme.panda.R.drawable.keyboard_background;
        }
        cachedWallpaperId = wallpaperId;
        return wallpaperId;
    }

    public static ArrayList toArrayList(Iterator it) {
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static boolean passesSampling(String sdkId) {
        int rate;
        if (OperateConfig.config.whitelist.isEmpty()) {
            if (OperateConfig.config.blacklist.contains(sdkId)) {
                return false;
            }
            if (!OperateConfig.config.sampleRates.containsKey(sdkId)) {
                return true;
            }
        } else if (!OperateConfig.config.sampleRates.containsKey(sdkId)) {
            return true;
        }

        rate = OperateConfig.config.sampleRates.get(sdkId);
        if (rate >= 0 && rate <= 1000) {
            Random random = new Random();
            random.setSeed(System.currentTimeMillis());
            return random.nextInt(1000) < rate;
        }
        return false;
    }

    public static boolean isFloatModeEnabled() {
        SettingsService settings = (SettingsService) ServiceLocator.get(ServiceType.SERVICE_SETTING);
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
            if (mode == -1) {
                int enabled = PreferenceHelper.getBoolean("pref_float_keyboard_mode_land", false) ? 1 : 0;
                settings.landscapeFloatMode = enabled;
                return enabled != 0;
            }
            if (mode > 0) {
                return true;
            }
        }
        return false;
    }

    public static final void applyRelu(Tensor x) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            float[] f = x.data;
            int last = f.length - 1;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
        }

    }

    public static final void softmaxRows(Tensor x) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int rows = x.shape[0];
            int cols = x.shape[1];
            float[] f = x.data;
            int lastRow = rows - 1;
            if (0 <= lastRow) {
                int i = 0;
                while (true) {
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
        }

    }

    public static final void flatten(Tensor x) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            if (1 >= x.shape.length) {
                return;
            }

            int total = 1;
            int length = x.shape.length;
            if (1 < length) {
                int i = 1;
                while (true) {
                    int i2 = i + 1;
                    total *= x.shape[i];
                    if (i2 >= length) {
                        break;
                    }
                    i = i2;
                }
            }
            int[] newShape = {x.shape[0], total};
            x.shape = newShape;
            int totalSize = newShape[0] * newShape[1];
            float[] tmpData = new float[totalSize];
            System.arraycopy(x.data, 0, tmpData, 0, Math.min(x.size, totalSize));

            x.data = tmpData;
            x.size = totalSize;
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, FloatModeChecker.class);
        }

    }

    public static final Tensor convolve(Tensor input, Tensor kernel) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(input, "x");
            Intrinsics.checkNotNullParameter(kernel, "w");
            int xFirst = input.shape[0];
            int xSecond = input.shape[1];
            int xThird = input.shape[2];
            int kernelSize = kernel.shape[0];
            int outLength = xSecond - kernelSize + 1;
            int filters = kernel.shape[2];
            Tensor sample = new Tensor(new int[]{xFirst, outLength, filters});
            float[] f = input.data;
            float[] f2 = sample.data;
            float[] f3 = kernel.data;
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
                                            v = f[(z + pos) * xThird + xSecond * xThird * n + channel]
                                                    * f3[(z * xThird + channel) * filters + filter] + v;
                                        }
                                    }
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor concatColumns(Tensor[] inputs) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int rows = inputs[0].shape[0];
            int totalCols = 0;
            int last = inputs.length - 1;
            if (0 <= last) {
                int index = 0;
                while (true) {
                    int next = index + 1;
                    totalCols += inputs[index].shape[1];
                    if (next > last) {
                        break;
                    }
                    index = next;
                }
            }
            Tensor result = new Tensor(new int[]{rows, totalCols});
            float[] f = result.data;
            if (0 < rows) {
                int row = 0;
                while (true) {
                    int nextRow = row + 1;
                    int colOffset = row * totalCols;
                    int lastInput = inputs.length - 1;
                    if (0 <= lastInput) {
                        int input = 0;
                        while (true) {
                            int nextInput = input + 1;
                            float[] src = inputs[input].data;
                            int cols = inputs[input].shape[1];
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor embedWords(String[] tokens, Tensor emb) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(emb, "w");
            int count = tokens.length;
            int embSize = emb.shape[1];
            Tensor embTensor = new Tensor(new int[]{count, 128, embSize});
            float[] f = embTensor.data;
            float[] f2 = emb.data;
            if (0 < count) {
                int s = 0;
                while (true) {
                    int nextToken = s + 1;
                    int[] tokenIds = Tokenizer.instance.tokenize(tokens[s]);
                    int pos = 0;
                    while (true) {
                        int nextPos = pos + 1;
                        int indexOfToken = tokenIds[pos];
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor maxPool(Tensor x, int length) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            int n = x.shape[0];
            int numFilters = x.shape[1];
            int numClasses = x.shape[2];
            int newLength = numFilters - length + 1;
            Tensor sample = new Tensor(new int[]{n, newLength, numClasses});
            float[] f = x.data;
            float[] f2 = sample.data;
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
                                    int index2 = (pYColumn + z2) + (i2 * newLength * numClasses);
                                    int allSe = (i2 * numFilters * numClasses) + pYColumn + z2;
                                    f2[index2] = Float.MIN_VALUE;
                                    int pRow = length - 1;
                                    if (0 <= pRow) {
                                        int plane = 0;
                                        while (true) {
                                            int cCascade = plane + 1;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor permute3d(Tensor x) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int xFirst = x.shape[0];
            int xSecond = x.shape[1];
            int xEnd = x.shape[2];
            Tensor newT = new Tensor(new int[]{xEnd, xSecond, xFirst});
            float[] f = x.data;
            float[] f2 = newT.data;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor transpose(Tensor x) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            int xFirst = x.shape[0];
            int xSecond = x.shape[1];
            Tensor sample = new Tensor(new int[]{xSecond, xFirst});
            float[] f = x.data;
            float[] f2 = sample.data;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor matMul(Tensor x, Tensor w) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            int xFirst = x.shape[0];
            int xSecond = w.shape[0];
            int xEnd = w.shape[1];
            Tensor result = new Tensor(new int[]{xFirst, xEnd});
            float[] f = x.data;
            float[] f2 = w.data;
            float[] f3 = result.data;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final Tensor matMulBias(Tensor x, Tensor w, Tensor b) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return null;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(w, "w");
            Intrinsics.checkNotNullParameter(b, "b");
            int c = x.shape[0];
            int d = b.shape[0];
            Tensor result = matMul(x, w);
            float[] bias = b.data;
            float[] f = result.data;
            if (0 < c) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    int i3 = d - 1;
                    if (0 <= i3) {
                        int d2 = 0;
                        while (true) {
                            int scow = d2 + 1;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
            return null;
        }
    }

    public static final String getGraphUrl() {
        Object[] args = new Object[1];
        args[0] = DomainConfig.getDomain();
        String format = String.format("https://graph.%s", Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public static final String getAppSuffix(String str, String str2) {
        boolean z = false;
        boolean z2 = Intrinsics.areEqual("com.whatsapp", str);
        boolean z3 = z2;
        if (z2) {
            if (PermissionCache.whatsAppSet == null) {
                PermissionCache.whatsAppSet = new HashSet<>();
            }
            Set<String> set2 = PermissionCache.whatsAppSet;
            if (!(set2 != null && set2.contains(str2))) {
                z3 = false;
            }
        }
        if (z3) {
            return "_wa";
        }
        if (Intrinsics.areEqual("org.telegram.messenger", str)) {
            if (PermissionCache.telegramSet == null) {
                PermissionCache.telegramSet = new HashSet<>();
            }
            Set<String> set3 = PermissionCache.telegramSet;
            if (set3 != null && set3.contains(str2)) {
                z = true;
            }
        }
        if (z) {
            return "_tg";
        }
        return "";
    }

    public static void reportDayOverflow(String type, Context globalContext) {
        String dayOverflow = "";
        String replace;
        AnalyticsClient analyticsClient;
        if (type.equals("word")) {
            if (DeviceHelper.getBoolean(AppUtils.appContext, false, "DAY_WORD_OVER_FLOW")) {
                return;
            }
            if (AppUtils.getDailyWordTotal() < WordConfig.config.dailyWordLimit) {
                return;
            }
            DeviceHelper.putBoolean(globalContext, true, "DAY_WORD_OVER_FLOW");
            dayOverflow = "threshold" + WordConfig.config.dailyWordLimit;
        } else if (type.equals("operate")) {
            if (DeviceHelper.getBoolean(AppUtils.appContext, false, "DAY_EVENT_OVER_FLOW")) {
                return;
            }
            if (AppUtils.getDailyEventTotal() < OperateConfig.config.dailyEventLimit) {
                return;
            }
            DeviceHelper.putBoolean(globalContext, true, "DAY_EVENT_OVER_FLOW");
            dayOverflow = "threshold=" + OperateConfig.config.dailyEventLimit;
        }
        replace = dayOverflow;
        dayOverflow = android.support.v4.media.e.g(replace, "up_sdk_type=", type);
        analyticsClient = AnalyticsClient.getInstance(globalContext);
        Objects.requireNonNull(analyticsClient);
        try {
            analyticsClient.send(dayOverflow, String.valueOf(dayOverflow.hashCode()));
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    public static final Object delay(long j, Identifiable<? super ImageCropResult> cVar) {
        Delay delay;
        CancellableContinuation kVar;
        if (j <= 0) {
            return ImageCropResult.instance;
        }
        kVar = new CancellableContinuation(CloseHelper.intercepted(cVar), 1);
        kVar.initCancellability();
        if (j < Long.MAX_VALUE) {
            CoroutineContext coroutineContext = kVar.context;
            CoroutineContext.Element element = coroutineContext.get(InterceptorKeys.Key.instance);
            if (element instanceof Delay) {
                delay = (Delay) element;
            } else {
                delay = null;
            }
            if (delay == null) {
                delay = DefaultExecutor.instance;
            }
            delay.scheduleResume(j, kVar);
        }
        Object result = kVar.getResult();
        if (result == CoroutineSuspension.COROUTINE_SUSPENDED) {
            return result;
        }
        return ImageCropResult.instance;
    }

    public static void startCoroutine(SuspendBlock block, Object obj, Identifiable continuation) {
        try {
            CoroutineStarter.start(
                    CloseHelper.intercepted(CloseHelper.createCoroutineUnintercepted(block, obj, continuation)),
                    ImageCropResult.instance,
                    null
            );
        } catch (Throwable th) {
            Object failure = DeviceUtils.createFailure(th);
            ((BaseContinuation) continuation).resumeWith(failure);
            throw th;
        }
    }

    public static final void resumeSafely(Identifiable continuation, Identifiable resumeOnError) {
        try {
            CoroutineStarter.start(
                    CloseHelper.intercepted(continuation),
                    ImageCropResult.instance,
                    null
            );
        } catch (Throwable th) {
            Object failure = DeviceUtils.createFailure(th);
            resumeOnError.resumeWith(failure);
            throw th;
        }
    }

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
                if (b < 0x10) sb.append("0");
                sb.append(Integer.toHexString(b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static void openInBrowser(Context context, String str) {
        Intent intent = new Intent("android.intent.action.VIEW");
        try {
            intent.setData(Uri.parse(str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {
            unused.printStackTrace();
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

    public static Object readCachedFeature(Context context, Class clazz) {
        File featureFile;
        ObjectInputStream inputStream = null;
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                return null;
            }
            String cacheFilePath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName()
                    + "/cache";
            featureFile = new File(cacheFilePath + "/kk_analysis", "feature.bak");
            if (!featureFile.isFile()) {
                return null;
            }
            inputStream = new ObjectInputStream(new FileInputStream(featureFile));
            Object object = inputStream.readObject();
            inputStream.close();
            if (object == null || clazz.isInstance(object)) {
                return object;
            }
            return null;
        } catch (Exception ignore) {
            return null;
        } finally {
            CloseHelper.closeQuietly(inputStream);
        }
    }

    @Override
    public Object apply(Object o) {
        Result result = (Result) o;
        Intrinsics.checkParameterIsNotNull(result, "httpResult");
        if (result.getCode() != 0) {
            throw new ApiException(result.getCode(), result.getMessage());
        }
        return result.getData();
    }

    @Override
    public Object b() {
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

    public static final int randomInRange(IntRange range) {
        RandomCompanion.Default random = RandomCompanion.defaultRandom;
        if (range.isEmpty()) {
            StringBuilder message = new StringBuilder("Cannot get random in empty range: ");
            message.append((Object) range);
            throw new IllegalArgumentException(message.toString());
        } else if (range.last < Integer.MAX_VALUE) {
            return random.nextInt(range.first, range.last + 1);
        } else {
            if (range.first > Integer.MIN_VALUE) {
                return random.nextInt(range.first - 1, range.last) + 1;
            }
            return random.nextInt();
        }
    }

    public static final void addInto(Tensor x, Tensor b) {
        if (CrashShield.isObjectCrashing(FloatModeChecker.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(x, "x");
            Intrinsics.checkNotNullParameter(b, "b");
            int xFirst = x.shape[0];
            int xSecond = x.shape[1];
            int xEnd = x.shape[2];
            float[] f = x.data;
            float[] f2 = b.data;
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
            CrashShield.handleThrowable(th, FloatModeChecker.class);
        }


    }
}
