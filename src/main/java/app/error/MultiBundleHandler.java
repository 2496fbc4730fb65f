/*
 * Supplies shared callback objects, each fixed to one variant number, that rebuild objects from
 * Bundles, answer task continuations and feature checks, report the app's installer, and read
 * database cursors. Bundle decoding is layered: case 3 of d hands nested bundles to other shared
 * decoders (BundleDecoder.KIND_4, t0.I and s0_2.c_2.f), and case 4 hands its nested item to
 * s0_2.f. Each of those must read the keys written for it. Methods that do not switch on the
 * variant act alike for every instance.
 */
package app.error;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import z3.s0_2;
import z3.t0;
import z3.t1_2;

public final class MultiBundleHandler implements FeatureManager.Callback, v3.t_2.a_2, z3.h_2.a_2, u4.a_2.a_3, d8.f.a_2, Continuation {
    public static final MultiBundleHandler KIND_ZERO = new MultiBundleHandler(0);
    public static final MultiBundleHandler KIND_ONE = new MultiBundleHandler(1);
    public static final MultiBundleHandler KIND_TWO = new MultiBundleHandler(2);
    public static final MultiBundleHandler KIND_THREE = new MultiBundleHandler(3);
    public static final MultiBundleHandler KIND_FOUR = new MultiBundleHandler(4);
    public static final MultiBundleHandler KIND_FIVE = new MultiBundleHandler(5);
    public static final MultiBundleHandler KIND_SIX = new MultiBundleHandler(6);
    public static final MultiBundleHandler KIND_EIGHT = new MultiBundleHandler(8);
    public static final MultiBundleHandler KIND_NINE = new MultiBundleHandler(9);
    // selects which behaviour this shared instance provides
    public final int variant;

    public MultiBundleHandler(int i) {
        variant = i;
    }

    @Override
    public final Object then(final Task task) {
        // Every task, whatever its result, gets the boxed Integer -1; the static read is
        // discarded.
        Object ignored = b8.j_2.b;
        return -1;
    }

    @Override
    public final boolean evaluate(final int first, int second, int third, int fourth, int fifth) {
        MultiBundleHandler ignored = u4.a_2.b;
        return false;
    }

    @Override
    public final String b(final Object context) {
        PackageManager packageManager = ((Context) context).getPackageManager();
        String installerPackageName = packageManager.getInstallerPackageName(((Context) context).getPackageName());
        // A null installer gives ""; any other name is passed through FirebaseCommonRegistrar.b.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override
    public final z3.h_2 d(final Bundle bundle) {
        // Variant 3 builds an s0_2, 4 a t1_2.d_2, 6 a y4.d0_2, and every other variant a p5.p_2
        // from three ints and a float.
        switch (variant) {
            case 3: {
                // getString with a default returns "" both for a missing key and for a stored
                // null, so the requireNonNull check passes for any bundle.
                final String s = bundle.getString(s0_2.a(0), "");
                Objects.requireNonNull(s);
                final Bundle bundle2 = bundle.getBundle(s0_2.a(1));
                s0_2.f config;
                if (bundle2 == null) {
                    config = ((s0_2.f) null).f;
                } else {
                    s0_2.f unset = ((s0_2.f) null).f;
                    config = (s0_2.f) BundleDecoder.KIND_4.d(bundle2);
                }
                final Bundle bundle3 = bundle.getBundle(s0_2.a(2));
                // Missing metadata and clipping bundles fall back to the shared t0.H and
                // s0_2.d_2.g rather than null.
                final t0 metadata = (bundle3 == null) ? t0.H : (t0) t0.I.d(bundle3);
                final Bundle bundle4 = bundle.getBundle(s0_2.a(3));
                final s0_2.d_2 clipping = (bundle4 == null) ? s0_2.d_2.g : (s0_2.d_2) s0_2.c_2.f.d(bundle4);
                return new s0_2(s, clipping, config, metadata);
            }
            case 4: {
                final Bundle bundle5 = bundle.getBundle(t1_2.d_2.d(1));
                s0_2.f config = null;
                // A missing item bundle leaves mediaItem null, and config stays null unless the
                // bundle under index 7 is present.
                final s0_2 mediaItem = (bundle5 == null) ? null : (s0_2) s0_2.f.d(bundle5);
                // Indexes 2, 3, 4 and 10 default to Long.MIN_VALUE + 1, and indexes 9 and 13
                // default to 0, when absent.
                final long long1 = bundle.getLong(t1_2.d_2.d(2), -9223372036854775807L);
                final long long2 = bundle.getLong(t1_2.d_2.d(3), -9223372036854775807L);
                final long long3 = bundle.getLong(t1_2.d_2.d(4), -9223372036854775807L);
                boolean boolean1 = bundle.getBoolean(t1_2.d_2.d(5), false);
                final boolean boolean2 = bundle.getBoolean(t1_2.d_2.d(6), false);
                final Bundle bundle6 = bundle.getBundle(t1_2.d_2.d(7));
                if (bundle6 != null) {
                    s0_2.f unset = ((s0_2.f) null).f;
                    config = (s0_2.f) BundleDecoder.KIND_4.d(bundle6);
                }
                boolean boolean3 = bundle.getBoolean(t1_2.d_2.d(8), false);
                final long long4 = bundle.getLong(t1_2.d_2.d(9), 0L);
                final long long5 = bundle.getLong(t1_2.d_2.d(10), -9223372036854775807L);
                final int int1 = bundle.getInt(t1_2.d_2.d(11), 0);
                final int int2 = bundle.getInt(t1_2.d_2.d(12), 0);
                final long long6 = bundle.getLong(t1_2.d_2.d(13), 0L);
                final t1_2.d_2 entry = new t1_2.d_2();
                // e receives the shared t1_2.d_2.s, the item, a null, then the values for keys 2
                // to 13 in order, leaving out key 8.
                entry.e(t1_2.d_2.s, mediaItem, null, long1, long2, long3, boolean1, boolean2, config, long4, long5, int1, int2, long6);
                // The key 8 flag is not an argument of e and is stored in l right after.
                entry.l = boolean3;
                return entry;
            }
            case 6: {
                final y4.d0_2 defaultArray = y4.d0_2.d;
                final TypedBundleHandler groupCreator = y4.c0_2.e_3;
                // Group bundles under key "0" are decoded by the shared TypedBundleHandler group
                // decoder and copied into a new y4.c0_2 array.
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.o_2.b listSupport = com.google.common.collect.o_2.b;
                final List list = o5.c_2.b(groupCreator, parcelableArrayList, com.google.common.collect.c0_2.e);
                return new y4.d0_2((y4.c0_2[]) list.toArray(new y4.c0_2[0]));
            }
            default: {
                // Three ints default to 0 and the float to 1.0f when their keys are missing.
                final int int3 = bundle.getInt(p5.p_2.a(0), 0);
                final int int4 = bundle.getInt(p5.p_2.a(1), 0);
                final int int5 = bundle.getInt(p5.p_2.a(2), 0);
                final float float1 = bundle.getFloat(p5.p_2.a(3), 1.0f);
                return new p5.p_2(int3, int4, int5, float1);
            }
        }
    }

    @Override
    public final void onCompleted(final boolean enabled) {
        SdkSettings settings = SdkSettings.INSTANCE;
        // Acts only when enabled is true: unless v2.a_2.b reports the appevents class, a new
        // listener joins the static list e of com.facebook.internal.i_2 before c() runs, and any
        // Throwable goes to v2.a_2.a instead of reaching the caller.
        if (enabled) {
            if (!v2.a_2.b(com.facebook.appevents.t_2.class)) {
                try {
                    com.facebook.internal.i_2 gateKeepers = com.facebook.internal.i_2.a;
                    com.facebook.appevents.s_2 listener = new com.facebook.appevents.s_2();
                    com.facebook.internal.i_2.e.add(listener);
                    com.facebook.internal.i_2.c();
                } catch (Throwable th) {
                    v2.a_2.a(th, com.facebook.appevents.t_2.class);
                }
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Variant 1 turns each cursor row into a built object; every other variant answers whether
        // the cursor has rows.
        switch (variant) {
            case 1: {
                final Cursor cursor = (Cursor) o;
                final l3.b ignoredField = v3.t_2.f;
                final ArrayList list = new ArrayList<>();
                // Rows are read from the cursor's current position onward, so a fresh cursor
                // yields all rows and an empty one an empty list.
                while (cursor.moveToNext()) {
                    final o3.q_2.a_2 builder = o3.q_2.a();
                    // Columns are read by position: 1 goes to builder.a, 2 is mapped by y3.a_2.b,
                    // and 3 holds optional Base64 text.
                    builder.a(cursor.getString(1));
                    final l3.d_2 priority = y3.a_2.b(cursor.getInt(2));
                    final o3.i_2.a_2 contextBuilder = (o3.i_2.a_2) builder;
                    contextBuilder.c = priority;
                    final String string = cursor.getString(3);
                    byte[] extras;
                    // A null column 3 leaves the bytes null; otherwise it is decoded with flag 0
                    // (Base64.DEFAULT), so "AQI=" gives bytes 1 and 2, and malformed text throws
                    // IllegalArgumentException.
                    if (string == null) {
                        extras = null;
                    } else {
                        extras = Base64.decode(string, 0);
                    }
                    contextBuilder.b = extras;
                    list.add(contextBuilder.b());
                }
                return list;
            }
            default: {
                final Cursor cursor2 = (Cursor) o;
                final l3.b ignoredField2 = v3.t_2.f;
                boolean b = false;
                // Counts rows regardless of cursor position; the result is returned as a boxed
                // Boolean.
                if (cursor2.getCount() > 0) {
                    b = true;
                }
                return b;
            }
        }
    }
}
