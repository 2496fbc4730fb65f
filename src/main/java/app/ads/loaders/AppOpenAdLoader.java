/*
 * Requests one app-open ad for the unit held by the base class and reports the result through the
 * base class. A loaded ad goes to notifyLoaded inside a wrapper that also carries oid and the
 * unit. A failure goes to notifyFailed with the SDK's error message. The base load runs first,
 * then the request is sent, and the result arrives later through the callback.
 */
package app.ads.loaders;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import helpers.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import appopen.AppOpenAdWrapper;
import adunit.AdUnit;
import ads.callback.AdEventListener;
import adbase.BaseAdLoader;

public final class AppOpenAdLoader extends BaseAdLoader {

    public AppOpenAdLoader(String oid, AdUnit adUnit, AdEventListener adUnitListener) {
        super(oid, adUnit, adUnitListener);

        // These checks run only after super has already received the three arguments, so a null
        // throws here once the base constructor has finished.
        StringBuilderHelper.checkNotNullParameters(oid, "oid", adUnit, "adUnit", adUnitListener, "adUnitListener");
    }

    @Override
    public final void load(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.load(activity);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The int argument 1 fills the orientation parameter of this SDK overload and stays fixed
        // whatever the activity's orientation.
        AppOpenAd.load(activity, adUnit.id, adRequest, 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd appOpenAd) {
                Intrinsics.checkNotNullParameter(appOpenAd, "appOpenAd");

                notifyLoaded(new AppOpenAdWrapper(appOpenAd, oid, adUnit));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "adError");

                String errorMessage = loadAdError.getMessage();
                Intrinsics.checkNotNullExpressionValue(errorMessage, "adError.message");
                notifyFailed(errorMessage);
            }
        });
    }
}
