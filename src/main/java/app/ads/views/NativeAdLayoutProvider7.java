/*
 * Each getBinder call builds a new NativeAdLayout7, so callers never share one binder.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider7 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new NativeAdLayout7();
    }
}
