package ads;

import android.app.Activity;

import adbase.BaseAdLoader;
import adunit.AdUnit;
import ads.callback.AdEventListener;

/**
 * A unit that no registered platform can load: its load fails at once.
 */
public final class UnsupportedAd extends BaseAdLoader {
    public final String platform;

    public UnsupportedAd(String platform, String oid, AdUnit adUnit, AdEventListener listener) {
        super(oid, adUnit, listener);
        this.platform = platform;
    }

    @Override
    public void load(Activity activity) {
        notifyFailed(platform + " can't load ad type " + adUnit.type);
    }
}
