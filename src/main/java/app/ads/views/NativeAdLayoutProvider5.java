/*
 * Returns a new NativeAdLayout5 on every getBinder call, so each caller holds its own binder.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider5 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new NativeAdLayout5();
    }
}
