/*
 * Click listener that logs a click_cancel event for sticker2_store_group and dismisses the
 * activity's groupDialog, which must be non-null.
 */
package app.ui.listener;

import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.Sticker2StoreActivity;

public final class StoreCancelClickListener implements View.OnClickListener {
    public final Sticker2StoreActivity activity;

    public StoreCancelClickListener(Sticker2StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppEventLogger.logEvent("sticker2_store_group", "click_cancel", "tech", null);
        this.activity.groupDialog.dismiss();
    }
}
