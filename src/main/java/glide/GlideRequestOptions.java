package glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b1.l_2;

import o1.a_2;
import o1.h_2;

import z0.f;
import z0.m_2;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends h_2 {
    /**
     * Every override casts the parent's result back to this type, so chained calls keep returning
     * GlideRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public final a_2 G(@NonNull m_2 transformation) {
        // The true argument makes this transformation required rather than optional.
        return (GlideRequestOptions) H(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 A(@NonNull z0.h_2 option, @NonNull Object value) {
        return (GlideRequestOptions) super.A(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 B(@NonNull f signature) {
        return (GlideRequestOptions) super.B(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 C(boolean skipMemoryCache) {
        // The flag is passed through unchanged here, unlike in GlideRequestBuilder.C, which always
        // passes true.
        return (GlideRequestOptions) super.C(skipMemoryCache);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final a_2 J(@NonNull m_2... transformations) {
        return (GlideRequestOptions) super.J(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 K() {
        return (GlideRequestOptions) super.K();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions applyOptions(@NonNull a_2<?> options) {
        // Copies the given options onto this instance; GlideRequestManager.k uses it to wrap plain
        // options.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 a(@NonNull a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // clone() delegates to d_4() and returns the same kind of copy.
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    public final a_2 d_4() {
        return (GlideRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 e(@NonNull Class decodeClass) {
        return (GlideRequestOptions) super.e(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 f(@NonNull l_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 j(@NonNull g1.m_2 strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 k(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.k(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 l(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.l(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    // Always decodes with ARGB_8888, whatever format is passed.
    @Override
    @CheckResult
    @NonNull
    public final a_2 n(@NonNull z0.b format) {
        // The format argument is ignored here.
        return (GlideRequestOptions) super.n(z0.b.PREFER_ARGB_8888);
    }

    @Override
    @NonNull
    public final a_2 p() {
        // Sets the flag directly and returns this object itself, not a copy, so later changes
        // affect it in place.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 v(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.v(overrideWidth, overrideHeight);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 w(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.w(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 x(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.x(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final a_2 y() {
        return (GlideRequestOptions) super.y();
    }
}
