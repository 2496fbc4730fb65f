/*
 * Common load gate for the AppLovin ad types. start runs the parent start, then refuses the
 * request in three cases: the SDK is not initialized, the unit id is already in
 * ActiveAdIds.activeIds, or the id is in AdIdRegistry.queuedIds. Otherwise it marks the id active
 * and calls the subclass's showAd. Subclasses report back through onSuccess or onError, and both
 * remove the id from the active set, so an id stays marked from start until one of them runs.
 */
package ad2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;


import com.applovin.sdk.AppLovinSdk;

import ad.Ad;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import kotlin.jvm.internal.Intrinsics;
import helpers.StringBuilderHelper;
import adbase.BaseAdLoader;
import registry.AdIdRegistry;

public abstract class BaseAd extends BaseAdLoader {
    /**
     * Shared handler on the main looper, used to deliver rejection errors later rather than inside
     * start.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public BaseAd(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    public abstract void showAd(Activity activity);

    @Override
    public final void start(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.start(activity);
        AppLovinSdk instance = AppLovinSdk.getInstance(activity.getApplicationContext());
        // stays true when the request is handed to the main thread instead of loading now
        boolean skipLoad = true;
        if (!instance.isInitialized()) {
            // Rejections are posted rather than called directly, so the listener hears about them
            // only after start has returned, and on the main thread.
            mainHandler.post(() -> onError("AppLovin SDK is not initialized"));
        } else {
            ActiveAdIds activeAdIds = ActiveAdIds.instance;
            String str = this.adUnit.id;
            Intrinsics.checkNotNullParameter(str, "id");
            if (ActiveAdIds.activeIds.contains(str)) {
                mainHandler.post(() -> onError(adUnit.id + " is already loading"));
            } else {
                AdIdRegistry.AdIdStore adIdStore = AdIdRegistry.store;
                String str2 = this.adUnit.id;
                Intrinsics.checkNotNullParameter(str2, "id");
                if (!AdIdRegistry.queuedIds.contains(str2)) {
                    skipLoad = false;
                } else {
                    mainHandler.post(() -> onError(adUnit.id + " is queued"));
                }
            }
        }
        if (skipLoad) {
            return;
        }
        ActiveAdIds activeAdIds2 = ActiveAdIds.instance;
        String str3 = this.adUnit.id;
        Intrinsics.checkNotNullParameter(str3, "id");
        // The id is marked before showAd, so a second start for the same unit made while this load
        // is pending is rejected as already loading.
        ActiveAdIds.activeIds.add(str3);
        showAd(activity);
    }

    @Override
    public final void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "errorMsg");
        super.onError(str);
        ActiveAdIds activeAdIds = ActiveAdIds.instance;
        String str2 = this.adUnit.id;
        Intrinsics.checkNotNullParameter(str2, "id");
        // Removing the id after the parent has handled the error lets the same unit be loaded
        // again.
        ActiveAdIds.activeIds.remove(str2);
    }

    @Override
    public final void onSuccess(Ad adItem) {
        // The listener is told first, and only then is the id freed for another load.
        this.adUnitListener.onAdLoaded(adItem);
        ActiveAdIds activeAdIds = ActiveAdIds.instance;
        String str = this.adUnit.id;
        Intrinsics.checkNotNullParameter(str, "id");
        ActiveAdIds.activeIds.remove(str);
    }
}
