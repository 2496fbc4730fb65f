/*
 * Returns a new NativeAdLayout4 on every getBinder call, so callers never share a binder instance.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider4 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new NativeAdLayout4();
    }
}
