package nativead;

/**
 * Provides custom layout of native ads.
 */

public interface NativeAdBinderProvider {
    /**
     * Returns the binder that supplies the layout and view ids for a native ad.
     */
    NativeAdViewBinder getBinder();
}
