package adconfig;

import java.util.Map;

import nativead.NativeAdBinderProvider;

/**
 * MAX platform configuration: its settings and the native-ad layout for each placement.
 */
public final class MaxAdapterConfig {
    public final Object settings;
    /**
     * Keys are placement oids, as AdsManager.init fills them.
     */
    public final Map<String, NativeAdBinderProvider> nativeBinders;

    public MaxAdapterConfig(Object settings, Map<String, NativeAdBinderProvider> nativeBinders) {
        this.settings = settings;
        this.nativeBinders = nativeBinders;
    }
}
