/*
 * Supplies shared callback objects, one per variant number, for feature-check results, listener
 * events, extractor arrays, device-type naming, work-chain steps and Bundle decoding. The feature
 * callbacks chain: once auto logging is on, variant 0 registers KIND_THREE as the ANR report
 * callback. KIND_THREE's onCompleted then takes the default branch and starts the detector
 * schedule at most once. An instance of this class, y4.c0_2.e_3, also serves as the group decoder
 * in MultiBundleHandler. Methods that do not switch on the variant act alike for every instance.
 */
package app.error;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.kika.modulesystem.workman.WorkMan;

import g7.k0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import z3.g1_2;
import z3.l0_2;
import z3.t1_2;

/**
 * Shared instances exist for every variant from 0 to 13 except 6, so case 6 of d is reached only
 * through the public constructor.
 */
public final class TypedBundleHandler implements FeatureManager.Callback, o5.p_2.a_2, z3.h_2.a_2, e4.m_2, d8.f.a_2, MaxAdRevenueListener, WorkMan.WorkNextCallback {
    public static final TypedBundleHandler KIND_ZERO = new TypedBundleHandler(0);
    public static final TypedBundleHandler KIND_ONE = new TypedBundleHandler(1);
    public static final TypedBundleHandler KIND_TWO = new TypedBundleHandler(2);
    public static final TypedBundleHandler KIND_THREE = new TypedBundleHandler(3);
    public static final TypedBundleHandler KIND_FOUR = new TypedBundleHandler(4);
    public static final TypedBundleHandler KIND_FIVE = new TypedBundleHandler(5);
    public static final TypedBundleHandler KIND_SEVEN = new TypedBundleHandler(7);
    public static final TypedBundleHandler KIND_EIGHT = new TypedBundleHandler(8);
    public static final TypedBundleHandler KIND_NINE = new TypedBundleHandler(9);
    public static final TypedBundleHandler KIND_TEN = new TypedBundleHandler(10);
    public static final TypedBundleHandler KIND_ELEVEN = new TypedBundleHandler(11);
    public static final TypedBundleHandler KIND_TWELVE = new TypedBundleHandler(12);
    public static final TypedBundleHandler KIND_THIRTEEN = new TypedBundleHandler(13);
    // selects which behaviour this shared instance provides
    public final int variant;

    public TypedBundleHandler(int i) {
        variant = i;
    }

    @Override
    public final Object work(final Object rawConnection) {
        // The class argument is only cast, and the next item from the WorkRegistry singleton is
        // returned whatever it was; the static read is discarded.
        final Class handlerClass = (Class) rawConnection;
        int i = id.WorkChain.step;
        return work.WorkRegistry.getInstance().next();
    }

    @Override
    public final void onCompleted(final boolean isDialogShown) {
        // Variants 0, 1 and 2 have their own branches; every other variant, KIND_THREE included,
        // runs the default branch.
        switch (variant) {
            case 0: {
                SdkSettings settings = SdkSettings.INSTANCE;
                // The three feature checks register only when the flag is true and SdkSettings
                // reports auto logging on.
                if (isDialogShown && SdkSettings.isAutoLogEnabled()) {
                    FeatureManager featureManager = FeatureManager.INSTANCE;
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, com.facebook.appevents.r_2.c);
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, com.facebook.appevents.q_2.c);
                    // KIND_THREE handles the AnrReport result, so its onCompleted runs the default
                    // branch below.
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, TypedBundleHandler.KIND_THREE);
                }
            }
            break;
            case 1: {
                // Nothing is sent when the flag is false; otherwise a GET request is made for the
                // path k0_2.d0 builds from the app id and "/cloudbridge_settings", and d() is
                // called on it.
                if (isDialogShown) {
                    final LogCategory stage = LogCategory.APP_EVENTS;
                    try {
                        // lets javac accept the JSONException handler below
                        if (false) {
                            throw (JSONException) null;
                        }
                        g2.c_2 callback = g2.c_2.a;
                        Object companion = GraphRequest.m;
                        SdkSettings settings = SdkSettings.INSTANCE;
                        String path = k0_2.d0(SdkSettings.getAppId(), "/cloudbridge_settings");
                        RequestMethod method = RequestMethod.GET;
                        GraphRequest graphRequest = new GraphRequest(null, path, null, method, callback, 32);
                        com.facebook.internal.n_2.a_2 logger = com.facebook.internal.n_2.e;
                        SdkSettings.isLoggingEnabled(stage);
                        graphRequest.d();
                    } catch (JSONException e) {
                        com.facebook.internal.n_2.a_2 logger = com.facebook.internal.n_2.e;
                        i2.d_2.D(e);
                        SdkSettings settings = SdkSettings.INSTANCE;
                        SdkSettings.isLoggingEnabled(stage);
                    }
                }
            }
            break;
            case 2: {
                m2.d_2 manager = m2.d_2.a;
                // Copies the flag itself into h2.c_2.f, true or false, each write guarded by
                // v2.a_2.b and with any Throwable passed to v2.a_2.a.
                if (isDialogShown) {
                    h2.c_2 tracker = h2.c_2.a;
                    if (!v2.a_2.b(h2.c_2.class)) {
                        try {
                            h2.c_2.f.set(true);
                        } catch (Throwable th) {
                            v2.a_2.a(th, h2.c_2.class);
                        }
                    }
                } else {
                    h2.c_2 tracker = h2.c_2.a;
                    if (!v2.a_2.b(h2.c_2.class)) {
                        try {
                            h2.c_2.f.set(false);
                        } catch (Throwable th2) {
                            v2.a_2.a(th2, h2.c_2.class);
                        }
                    }
                }
            }
            break;
            default: {
                if (isDialogShown) {
                    t2.e handler = t2.e.a;
                    // The class lock plus getAndSet(true) lets only the first true call go on;
                    // later calls return at once while b stays true, so the schedule below starts
                    // once.
                    synchronized (t2.e.class) {
                        if (!v2.a_2.b(t2.e.class)) {
                            try {
                                if (t2.e.b.getAndSet(true)) {
                                    return;
                                }
                                SdkSettings settings = SdkSettings.INSTANCE;
                                // Only t2.e.a() depends on auto logging; the schedule below starts
                                // either way.
                                if (SdkSettings.isAutoLogEnabled()) {
                                    t2.e.a();
                                }
                                t2.b detector = t2.b.a;
                                if (!v2.a_2.b(t2.b.class)) {
                                    try {
                                        // Runs t2.b.e every 500 ms with no initial delay, on the
                                        // executor in t2.b.c.
                                        t2.b.c.scheduleAtFixedRate(t2.b.e, 0L, 500, TimeUnit.MILLISECONDS);
                                    } catch (Throwable th3) {
                                        v2.a_2.a(th3, t2.b.class);
                                    }
                                }
                            } catch (Throwable th4) {
                                v2.a_2.a(th4, t2.e.class);
                            }

                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public final String b(final Object contextObject) {
        // Features are checked in a fixed order, so a device reporting both television and watch
        // gives "tv"; automotive is checked only from API 23, embedded only from API 26, and no
        // match gives "".
        Context context = (Context) contextObject;
        int sdkInt = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                ? "embedded" : "";
    }

    @Override
    public final e4.h_2[] e(final Uri uri, final Map responseHeaders) {
        switch (variant) {
            default: {
                int ignored = e4.l_2.a;
                return createExtractors();
            }
        }
    }

    @Override
    public final void invoke(final Object rawListener) {
        // Variant 4 forwards a seek-processed event; every other variant reports an error that
        // z3.o_2.c builds from a new z3.k0_2(1) and the code 1003.
        switch (variant) {
            case 4: {
                final g1_2.c_2 listener = (g1_2.c_2) rawListener;
                listener.onSeekProcessed();
            }
            break;
            default: {
                final g1_2.c_2 listener = (g1_2.c_2) rawListener;
                int ignored = z3.e0_2.m0;
                z3.k0_2 cause = new z3.k0_2(1);
                listener.e(z3.o_2.c(cause, 1003));
            }
            break;
        }
    }

    @Override
    public final void onAdRevenuePaid(final MaxAd maxAd) {
        // The ad is not read; the static read of flags is discarded.
        final int i = ads.RevenueReporter.flags;
    }

    public final e4.h_2[] createExtractors() {
        // Variant 8 gives a single m4.c_2 and any other variant a single n4.c0_2, both new on each
        // call.
        switch (variant) {
            case 8: {
                return new e4.h_2[]{new m4.c_2()};
            }
            default: {
                return new e4.h_2[]{new n4.c0_2()};
            }
        }
    }

    @Override
    public final z3.h_2 d(final Bundle bundle) {
        switch (variant) {
            case 6: {
                g1_2.a_2 empty = g1_2.a_2.b;
                // Key "0" holds the command ids; a missing list gives the shared empty value
                // g1_2.a_2.b.
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                g1_2.a_2 commands;
                if (integerArrayList == null) {
                    commands = g1_2.a_2.b;
                } else {
                    SparseBooleanArray array = new SparseBooleanArray();
                    for (int index = 0; index < integerArrayList.size(); index++) {
                        // Each id becomes a true entry; append falls back to an ordinary put for
                        // out-of-order or repeated keys, so [3, 1, 3] leaves keys 1 and 3 set.
                        array.append(integerArrayList.get(index).intValue(), true);
                    }
                    commands = new g1_2.a_2(new o5.k_2(array));
                }
                return commands;
            }
            case 7: {
                // Absent keys give 0, Long.MIN_VALUE + 1, 0 and false in turn; a missing nested
                // state bundle gives the shared z4.a_2.g, and the first two arguments of j are
                // always null.
                int intValue = bundle.getInt(t1_2.b.i(0), 0);
                long firstLong = bundle.getLong(t1_2.b.i(1), -9223372036854775807L);
                long secondLong = bundle.getLong(t1_2.b.i(2), 0L);
                boolean flag = bundle.getBoolean(t1_2.b.i(3));
                Bundle nestedBundle = bundle.getBundle(t1_2.b.i(4));
                z4.a_2 state = nestedBundle != null ? (z4.a_2) z4.a_2.i.d(nestedBundle) : z4.a_2.g;
                t1_2.b entry = new t1_2.b();
                entry.j(null, null, intValue, firstLong, secondLong, state, flag);
                return entry;
            }
            default: {
                final TypedBundleHandler groupCreator = y4.c0_2.e_3;
                final com.facebook.appevents.r_2 formatCreator = l0_2.H;
                // Formats under key "0" are decoded by l0_2.H into a new l0_2 array, and the
                // string under key "1" defaults to "".
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.o_2.b listSupport = com.google.common.collect.o_2.b;
                final List list = o5.c_2.b(formatCreator, parcelableArrayList, com.google.common.collect.c0_2.e);
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new y4.c0_2(string, (l0_2[]) list.toArray(new l0_2[0]));
            }
        }
    }
}
