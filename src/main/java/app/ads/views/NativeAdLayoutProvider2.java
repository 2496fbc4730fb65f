/*
 * Each getBinder call creates a new Max2NativeAdLayout, so every caller gets its own binder.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider2 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new Max2NativeAdLayout();
    }
}
