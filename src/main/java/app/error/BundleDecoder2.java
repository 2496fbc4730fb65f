/*
 * Provides shared callback objects that serve several interfaces at once: rebuilding objects from
 * a Bundle, turning a crash report into UTF-8 JSON bytes, scoring codec entries by name, and
 * handing out extractor arrays. Each static instance fixes its variant number when built. Methods
 * that switch on that number pick their branch from it alone, and the rest act alike for every
 * instance. The final variant is the only state.
 */
package app.error;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.FeatureManager;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import z3.g1_2;
import z3.s0_2;
import z3.u1_2;

public final class BundleDecoder2 implements FeatureManager.Callback, z3.h_2.a_2, o5.g_2, e4.m_2, p4.r_2.f, l3.e {
    // selects which behaviour this shared instance provides
    public final int variant;
    /**
     * No shared instance exists for variants 4, 5 or 7, so the case 4 branch of d and the case 7
     * branch of createExtractors are reached only through the public constructor.
     */
    public static final BundleDecoder2 KIND_ZERO = new BundleDecoder2(0);
    public static final BundleDecoder2 KIND_ONE = new BundleDecoder2(1);
    public static final BundleDecoder2 KIND_TWO = new BundleDecoder2(2);
    public static final BundleDecoder2 KIND_THREE = new BundleDecoder2(3);
    public static final BundleDecoder2 KIND_SIX = new BundleDecoder2(6);
    public static final BundleDecoder2 KIND_EIGHT = new BundleDecoder2(8);
    public static final BundleDecoder2 KIND_NINE = new BundleDecoder2(9);
    public static final BundleDecoder2 KIND_TEN = new BundleDecoder2(10);
    public static final BundleDecoder2 KIND_ELEVEN = new BundleDecoder2(11);

    public BundleDecoder2(int i) {
        variant = i;
    }

    @Override
    public final void onCompleted(final boolean enabled) {
        // The settings singleton is read and dropped, so the enabled flag has no effect here
        // beyond making sure SdkSettings is initialised.
        final SdkSettings settings = SdkSettings.INSTANCE;
    }

    @Override
    public final void accept(final Object o) {
        ((com.google.android.exoplayer2.drm.e.a_2) o).c();
    }

    @Override
    public final Object apply(final Object o) {
        final CrashlyticsReport report = (CrashlyticsReport) o;
        // The charset is named outright, so the bytes do not depend on the platform default; an
        // argument that is not a CrashlyticsReport fails the cast.
        return k7.a_2.b.reportToJson(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final z3.h_2 d(final Bundle bundle) {
        // Every branch looks up keys built by the target type's own key helper with indexes 0, 1,
        // 2 and so on, so they must match what that type writes, and any absent key takes the
        // default shown beside it.
        switch (variant) {
            case 1: {
                return new z3.n_2(bundle.getInt(z3.n_2.a(0), 0), bundle.getInt(z3.n_2.a(1), 0), bundle.getInt(z3.n_2.a(2), 0));
            }
            case 2: {
                final BundleDecoder2 clippingCreator = s0_2.c_2.f;
                final s0_2.c_2.a_2 builder = new s0_2.c_2.a_2();
                long long1 = bundle.getLong(s0_2.c_2.a(0), 0L);
                // The check result goes to o5.a_2.a before the value is stored; a stored -5, for
                // example, hands it false.
                o5.a_2.a(long1 >= 0L);
                builder.a = long1;
                // Long.MIN_VALUE is both the default and the one negative value the check lets
                // through, so a missing key passes while a stored -1 does not.
                long long2 = bundle.getLong(s0_2.c_2.a(1), Long.MIN_VALUE);
                o5.a_2.a(long2 == Long.MIN_VALUE || long2 >= 0L);
                builder.b = long2;
                builder.c = bundle.getBoolean(s0_2.c_2.a(2), false);
                builder.d = bundle.getBoolean(s0_2.c_2.a(3), false);
                builder.e = bundle.getBoolean(s0_2.c_2.a(4), false);
                return new s0_2.d_2(builder);
            }
            case 3: {
                // Ints fall back to -1 and both longs to -9223372036854775807L, which is
                // Long.MIN_VALUE + 1; the nested bundle under index 1 is decoded by o5.c_2.c with
                // s0_2.f, and the first and fourth arguments are always null.
                return new g1_2.d_2(null, bundle.getInt(g1_2.d_2.a(0), -1), (s0_2) o5.c_2.c(s0_2.f, bundle.getBundle(g1_2.d_2.a(1))), null, bundle.getInt(g1_2.d_2.a(2), -1), bundle.getLong(g1_2.d_2.a(3), -9223372036854775807L), bundle.getLong(g1_2.d_2.a(4), -9223372036854775807L), bundle.getInt(g1_2.d_2.a(5), -1), bundle.getInt(g1_2.d_2.a(6), -1));
            }
            case 4: {
                final u1_2 emptyTracks = u1_2.b;
                final BundleDecoder groupCreator = u1_2.a_2.e;
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.o_2.b listSupport = com.google.common.collect.o_2.b;
                final List list = o5.c_2.b(groupCreator, parcelableArrayList, com.google.common.collect.c0_2.e);
                return new u1_2(list);
            }
            default: {
                // Reached for variant 0 and every variant above 4.
                final m5.n_2 emptyOverrides = m5.n_2.b_3;
                final BundleDecoder overrideCreator = m5.n_2.a_2.c;
                final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.o_2.b listSupport = com.google.common.collect.o_2.b;
                final List b = o5.c_2.b(overrideCreator, parcelableArrayList, com.google.common.collect.c0_2.e);
                final com.google.common.collect.p_2.a_2 mapBuilder = new com.google.common.collect.p_2.a_2<>(4);
                for (int i = 0; i < b.size(); ++i) {
                    final m5.n_2.a_2 override = (m5.n_2.a_2) b.get(i);
                    mapBuilder.c(override.a, override);
                }
                return new m5.n_2(mapBuilder.a());
            }
        }
    }

    @Override
    public final int a(final Object o) {
        final p4.n_2 codecInfo = (p4.n_2) o;
        final Pattern pattern = p4.r_2.a;
        final String name = codecInfo.a;
        int score = 0;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (o5.f0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                score = -1;
            }
        }
        else {
            score = 1;
        }
        return score;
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

    public final e4.h_2[] createExtractors() {
        // Variant 6 gives an empty array, 7 a single j4.d_2, and any other variant a single
        // o4.a_2, with a new array and extractor built on each call.
        switch (variant) {
            case 6: {
                int ignored = e4.l_2.a;
                return new e4.h_2[0];
            }
            case 7: {
                return new e4.h_2[]{new j4.d_2()};
            }
            default: {
                return new e4.h_2[]{new o4.a_2()};
            }
        }
    }
}
