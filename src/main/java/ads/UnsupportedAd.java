package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adbase.BaseAdLoader;
import adunit.AdUnit;
import ads.callback.AdEventListener;

/**
 * A unit that no registered platform can load: its load fails, reported on the main looper as
 * SDK results are.
 */
public final class UnsupportedAd extends BaseAdLoader {
    public final String platform;

    public UnsupportedAd(String platform, String oid, AdUnit adUnit, AdEventListener listener) {
        super(oid, adUnit, listener);
        this.platform = platform;
    }

    @Override
    public void load(Activity activity) {
        // The failure is posted, not called directly, so the listener never runs inside the load
        // call and always runs on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> notifyFailed(platform + " can't load ad type " + adUnit.type));
    }
}
