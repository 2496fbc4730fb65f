/*
 * Returns a new NativeAdLayout1 on each getBinder call, so callers never share one binder
 * instance.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider1 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new NativeAdLayout1();
    }
}
