package app.zaldadex;

import android.app.Activity;

import com.bralerix.ui.result.ZaldaDexActivity;

import g7.k0_2;

import analytics.Analytics;

import crop.ImageCropResult;

import action.ActionCallback;

import wk.j_2;

/**
 * Confirm action on the result page: records "ok", returns RESULT_OK, closes the page and logs the
 * click.
 */
public final class ApplyClickAction extends j_2 implements ActionCallback {
    public final ZaldaDexActivity activity;

    public ApplyClickAction(ZaldaDexActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.reportResult("ok");
        activity.setResult(Activity.RESULT_OK);
        // The analytics call below runs after finish(), using the application context taken from
        // the finishing activity.
        activity.finish();
        Analytics.logEvent(activity, "wallpaper_result_page", "ok_click", k0_2.M(activity.getApplicationContext()));
        // The returned singleton acts as the function's unit-style result.
        return ImageCropResult.INSTANCE;
    }
}
