package glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import l1.k_2;
import l1.p_2;

import o1.h_2;

/**
 * Every builder this manager creates is a GlideRequestBuilder, so the casts in the methods below
 * hold.
 */
public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull k_2 runtimeLifecycle,
                               @NonNull p_2 treeNode, @NonNull Context context) {
        super(glide, runtimeLifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public final <ResourceType> RequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Creates the builder with the manager's Glide instance and context, both inherited
        // fields.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder<Bitmap> b() {
        // This cast is valid only because the parent builds its request builders through a()
        // above.
        return (GlideRequestBuilder<Bitmap>) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public final RequestBuilder<Drawable> c() {
        return (GlideRequestBuilder<Drawable>) super.c();
    }

    @CheckResult
    @Override
    @NonNull
    public final RequestBuilder<Drawable> e(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.e(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public final RequestBuilder<Drawable> f(@Nullable Uri path) {
        return (GlideRequestBuilder<Drawable>) super.f(path);
    }

    @CheckResult
    @Override
    @NonNull
    public final RequestBuilder<Drawable> g(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.g(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public final RequestBuilder<Drawable> h(@Nullable String path) {
        return (GlideRequestBuilder<Drawable>) super.h(path);
    }

    @Override
    public final void k(@NonNull h_2 options) {
        // Options that are not already GlideRequestOptions are copied into a new
        // GlideRequestOptions, so the stored defaults always have this type and keep the ARGB_8888
        // format rule.
        super.k(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().applyOptions(options) : options);
    }
}
