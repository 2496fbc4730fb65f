/*
 * Click listener that logs a click_ok event for sticker2_store_group, dismisses groupDialog, and,
 * when groupUrl is non-empty, opens it with an ACTION_VIEW intent. A null or empty URL skips the
 * launch.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.Sticker2StoreActivity;

public final class StoreOkClickListener implements View.OnClickListener {
    public final Sticker2StoreActivity activity;

    public StoreOkClickListener(Sticker2StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppEventLogger.logEvent("sticker2_store_group", "click_ok", "tech", null);
        this.activity.groupDialog.dismiss();
        Sticker2StoreActivity storeActivity = this.activity;
        if (!TextUtils.isEmpty(storeActivity.groupUrl)) {
            Uri parse = Uri.parse(storeActivity.groupUrl);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(parse);
            // Exceptions from startActivity, such as no app for the URL, are swallowed, so nothing
            // opens and nothing is reported.
            try {
                storeActivity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
