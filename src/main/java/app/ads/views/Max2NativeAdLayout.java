/*
 * Describes the max_native2 native ad layout. getLayoutId returns that layout resource and
 * getOptionsId returns the mediaView id; the six bind hooks are empty, so this binder supplies
 * resource ids only.
 */
package app.ads.views;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.panda.R;

import nativead.NativeAdViewBinder;

public final class Max2NativeAdLayout implements NativeAdViewBinder {

    @Override
    public final int getLayoutId() {
        return R.layout.max_native2;
    }

    @Override
    public final int getOptionsId() {
        return R.id.mediaView;
    }

    @Override
    public final void bindTitle() {
    }

    @Override
    @IdRes
    public final void bindBody() {
    }

    @Override
    public final void bindCallToAction() {
    }

    @Override
    public final void bindIcon() {
    }

    @Override
    @IdRes
    public final void bindMedia() {
    }

    @Override
    public final void bindAdvertiser() {
    }
}
