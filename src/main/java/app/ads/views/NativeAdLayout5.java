/*
 * Gives the native-ad code the layout max_native5, with mediaView as its options view, through
 * NativeAdViewBinder. Every bind method here is empty, so these two ids are all this binder
 * contributes.
 */
package app.ads.views;

import com.ikeyboard.theme.panda.R;

import nativead.NativeAdViewBinder;

/**
 * NativeAdViewBinder for layout max_native5.
 */
public final class NativeAdLayout5 implements NativeAdViewBinder {
    @Override
    public int getLayoutId() {
        return R.layout.max_native5;
    }

    @Override
    public int getOptionsId() {
        return R.id.mediaView;
    }

    @Override
    public void bindTitle() {
    }

    @Override
    public void bindBody() {
    }

    @Override
    public void bindIcon() {
    }

    @Override
    public void bindMedia() {
    }

    @Override
    public void bindAdvertiser() {
    }

    @Override
    public void bindCallToAction() {
    }
}
