/*
 * Click listener that logs a click_ok event for sticker2_store_group, dismisses the activity's
 * groupDialog, and, when groupUrl is non-empty, opens that URL with an ACTION_VIEW intent. A null
 * or empty groupUrl leaves just the logging and dismissal.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;

public final class OptimizedStoreOkListener implements View.OnClickListener {
    public final Sticker2StoreOptimizedActivity activity;

    public OptimizedStoreOkListener(Sticker2StoreOptimizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppEventLogger.logEvent("sticker2_store_group", "click_ok", "tech", null);
        this.activity.groupDialog.dismiss();
        Sticker2StoreOptimizedActivity storeActivity = this.activity;
        if (!TextUtils.isEmpty(storeActivity.groupUrl)) {
            Uri parse = Uri.parse(storeActivity.groupUrl);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(parse);
            // Any exception from startActivity, for instance when no installed app handles the
            // URL, is swallowed, so the click ends with the dialog closed and nothing opened.
            try {
                storeActivity.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
