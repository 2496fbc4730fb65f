/*
 * Click listener that logs a click_cancel event for sticker2_store_group and then dismisses the
 * activity's groupDialog, which must be non-null.
 */
package app.ui.listener;

import android.view.View;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;

public final class OptimizedStoreCancelListener implements View.OnClickListener {
    public final Sticker2StoreOptimizedActivity activity;

    public OptimizedStoreCancelListener(Sticker2StoreOptimizedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppEventLogger.logEvent("sticker2_store_group", "click_cancel", "tech", null);
        this.activity.groupDialog.dismiss();
    }
}
