/*
 * Each getBinder call creates a new Max3NativeAdLayout, so no two callers share a binder.
 */
package app.ads.views;

import nativead.NativeAdBinderProvider;
import nativead.NativeAdViewBinder;

public final class NativeAdLayoutProvider3 implements NativeAdBinderProvider {
    @Override
    public final NativeAdViewBinder getBinder() {
        return new Max3NativeAdLayout();
    }
}
