package glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b1.l_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.k_2;

import java.io.File;

import o1.g_2;
import o1.h_2;

import z0.f;
import z0.m_2;

/**
 * Every override casts to this type, so chained calls keep the builder type and its TranscodeType.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @CheckResult
    @NonNull
    public final GlideRequestBuilder<TranscodeType> a(@NonNull o1.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    @CheckResult
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<File> P() {
        // The File request starts from this builder's state and then applies the options held in
        // RequestBuilder.N.
        return new GlideRequestBuilder<>(File.class, this).a(RequestBuilder.N);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> e0(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(requestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> f0(@NonNull k_2 transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(transitionOptions);
    }

    @CheckResult
    @Override
    public final o1.a_2 d_4() {
        // d_4 returns a clone, so the copy can be changed without touching this builder.
        return clone();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 e(@NonNull Class decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(decodeClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 f(@NonNull l_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 h() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 i() {
        return (GlideRequestBuilder<TranscodeType>) super.i();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 j(@NonNull g1.m_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 k(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 l(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    @NonNull
    public final o1.a_2 p() {
        // Sets the flag on this builder and returns it itself, not a copy.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 q() {
        return (GlideRequestBuilder<TranscodeType>) super.q();
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 r() {
        return (GlideRequestBuilder<TranscodeType>) super.r();
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 s() {
        return (GlideRequestBuilder<TranscodeType>) super.s();
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 u(@NonNull Class decodeClass, @NonNull m_2 transformation) {
        // False marks the transformation as optional, while G passes true to make it required.
        return (GlideRequestBuilder<TranscodeType>) E(decodeClass, transformation, false);
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 v(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.v(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 w(@DrawableRes int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.w(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public final o1.a_2 x(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.x(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 y() {
        return (GlideRequestBuilder<TranscodeType>) super.y();
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 A(@NonNull z0.h_2 option, @NonNull Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.A(option, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 B(@NonNull f signature) {
        return (GlideRequestBuilder<TranscodeType>) super.B(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 C(boolean skipMemoryCache) {
        // The skipMemoryCache argument is ignored; true is always passed, so every request from
        // this builder skips the memory cache.
        return (GlideRequestBuilder<TranscodeType>) super.C(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @NonNull
    public final o1.a_2 G(@NonNull m_2 multiTransformation) {
        // The true argument makes the transformation required, as in GlideRequestOptions.G.
        return (GlideRequestBuilder<TranscodeType>) H(multiTransformation, true);
    }

    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final o1.a_2 I(@NonNull m_2[] transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.I(transformations);
    }

    @CheckResult
    @Override
    @NonNull
    public final o1.a_2 K() {
        return (GlideRequestBuilder<TranscodeType>) super.K();
    }

    @CheckResult
    @Override
    @NonNull
    public final RequestBuilder<TranscodeType> L(@Nullable g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.L(requestListener);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public final RequestBuilder<TranscodeType> U(@Nullable g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.U(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> V(@Nullable Drawable drawable) {
        // A drawable loaded through this call also gets options built from l_2.b as its disk cache
        // strategy.
        return (GlideRequestBuilder<TranscodeType>) a0(drawable).a(h_2.L(l_2.b));
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> W(@Nullable Uri resourceUri) {
        // W, Y and Z all pass straight to a0 and only cast the result.
        return (GlideRequestBuilder<TranscodeType>) a0(resourceUri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> X(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.X(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> Y(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) a0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder<TranscodeType> Z(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) a0(string);
    }
}
