/*
 * Makes Glide hand out GlideRequestBuilder and GlideRequestOptions. as() creates the narrowed
 * builder, and the typed asBitmap, asDrawable and load methods cast what the parent returns, which
 * the parent obtains through as(). setRequestOptions converts the options that the parent stores
 * into GlideRequestOptions.
 */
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

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle runtimeLifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, runtimeLifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; passing this manager ties
        // each builder to it.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        // This cast is valid only because the parent builds its request builders through as()
        // above.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        // The parent starts each load from asDrawable, so the result is a
        // GlideRequestBuilder<Drawable>.
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@Nullable Uri path) {
        return (GlideRequestBuilder<Drawable>) super.load(path);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public final GlideRequestBuilder<Drawable> load(@Nullable String path) {
        return (GlideRequestBuilder<Drawable>) super.load(path);
    }

    @Override
    protected final void setRequestOptions(@NonNull RequestOptions options) {
        // For example, plain RequestOptions carrying centerCrop are copied onto a new
        // GlideRequestOptions through applyOptions. An object that already is GlideRequestOptions
        // is stored as passed, with no copy made.
        super.setRequestOptions(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().applyOptions(options) : options);
    }
}
