/*
 * Handles the confirm action on the ZaldaDexActivity result screen as a no-argument Kotlin
 * function: it reports "ok", sets RESULT_OK, finishes the activity and then logs an ok_click
 * event.
 */
package app.zaldadex;

import android.app.Activity;

import com.bralerix.ui.result.ZaldaDexActivity;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final ZaldaDexActivity activity;

    public ApplyClickAction(ZaldaDexActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.reportResult("ok");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        Analytics.logEvent(activity, "wallpaper_result_page", "ok_click", Analytics.newEventBundle(activity.getApplicationContext()));
        return Unit.INSTANCE;
    }
}
