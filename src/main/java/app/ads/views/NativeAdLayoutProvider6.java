/*
 * Each getBinder call builds a new NativeAdLayout6, so no binder instance is shared among callers.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider6 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new NativeAdLayout6();
    }
}
