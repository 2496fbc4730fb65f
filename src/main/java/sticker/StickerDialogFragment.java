/*
 * Base for the sticker dialogs: onCreateDialog inflates the subclass's layout, lets bindContent
 * fill it, then passes an AlertDialog.Builder through configurePositiveButton and then
 * configureNegativeButton. The dialog it builds cannot be cancelled by touching outside. When
 * hasDelayedDismiss is true, showing the dialog schedules a dismissal after getDelayMillis, and a
 * set DismissListener of type 2 first opens the sticker store in a fresh task. onCreate must run
 * first, because it stores the activity and resources these steps use.
 */
package sticker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import app.ui.listener.UploadPickCallback;

import retrofit2.Call;

public abstract class StickerDialogFragment extends DialogFragment {
    public AlertDialog dialog;
    public FragmentActivity activity;
    public Resources resources;
    /**
     * When set it must be an UploadPickCallback, since the delayed dismissal casts it to one.
     */
    public DismissListener dismissListener;
    /**
     * For CancelSubmitListener it must be a Sticker2UploadStickerActivity; EmptyClickListener
     * needs only the interface.
     */
    public UploadListener callback;

    /**
     * Cancels the upload activity's upload and config calls, each only if it was executed and not
     * already cancelled, then clears both references whether or not they were cancelled.
     */
    public final class CancelSubmitListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            UploadListener listener = callback;
            if (null != listener) {
                Sticker2UploadStickerActivity uploadActivity = (Sticker2UploadStickerActivity) listener;
                AppEventLogger.logEvent("sticker_store_upload_sticker", "cancel_submit_sticker", "click", null);
                Call<ResultData<Sticker2.UploadStickers>> uploadCall = uploadActivity.uploadCall;
                if (uploadCall != null && uploadCall.isExecuted() && !uploadActivity.uploadCall.isCanceled()) {
                    uploadActivity.uploadCall.cancel();
                    uploadActivity.uploadCall = null;
                }
                Call<ResultData<Sticker2.UploadStickersConfig>> configCall = uploadActivity.configCall;
                if (configCall != null && configCall.isExecuted() && !uploadActivity.configCall.isCanceled()) {
                    uploadActivity.configCall.cancel();
                }
                uploadActivity.uploadCall = null;
                uploadActivity.configCall = null;
                // The waiting dialog is dismissed and its reference cleared; with no callback set,
                // none of this happens.
                DialogFragment waitingDialog = uploadActivity.waitingDialog;
                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                    uploadActivity.waitingDialog = null;
                }
            }
        }
    }

    /**
     * Passes the positive click to the callback's onGuideConfirmed, whose default body does
     * nothing.
     */
    public final class EmptyClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            UploadListener listener = callback;
            if (listener != null) {
                listener.onGuideConfirmed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets setStyle use the default theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        activity = getActivity();
        resources = getResources();
    }

    public AlertDialog.Builder configurePositiveButton(AlertDialog.Builder builder){
        return builder;
    }

    public AlertDialog.Builder configureNegativeButton(AlertDialog.Builder builder){
        return builder;
    }

    /**
     * Subclasses override this and getDelayMillis together; with the defaults no dismissal is
     * scheduled.
     */
    public boolean hasDelayedDismiss() {
        return false;
    }

    public int getDelayMillis() {
        return 0;
    }

    public abstract int getLayoutRes();

    public void bindContent(View contentView){ }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent and then handed to the builder, so the view is attached only by
        // the dialog.
        View contentView  = LayoutInflater.from(activity)
                .inflate(getLayoutRes(), null, false);

        bindContent(contentView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setView(contentView);

        builder = configurePositiveButton(builder);
        builder = configureNegativeButton(builder);

        dialog = builder.create();

        // Outside touches never close the dialog; cancelability in general is left as the builder
        // set it.
        dialog.setCanceledOnTouchOutside(false);

        if(hasDelayedDismiss()){
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Handler() binds to the Looper of the thread running onShow, so the dismissal
                    // runs on that same thread.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Checked because the dialog may already be closed during the
                                    // delay, in which case neither the navigation nor dismiss
                                    // runs.
                                    if(StickerDialogFragment.this.dialog.isShowing()) {
                                        DismissListener listener = dismissListener;
                                        if(null != listener) {
                                            UploadPickCallback callback = (UploadPickCallback) listener;
                                            // Only type 2 navigates: it clears the activity's
                                            // resultDialog and opens the sticker store in a new
                                            // task that replaces the current one.
                                            if (callback.type == 2) {
                                                Sticker2UploadStickerActivity uploadActivity = callback.activity;
                                                uploadActivity.resultDialog = null;
                                                Intent intent = new Intent(uploadActivity, Sticker2StoreOptimizedActivity.class);
                                                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                                                intent.setFlags(268468224);
                                                uploadActivity.startActivity(intent);
                                            }
                                        }

                                        StickerDialogFragment.this.dialog.dismiss();
                                    }
                                }
                            }, getDelayMillis());
                }
            });
        }

        return dialog;
    }

    /**
     * The cancel path casts implementors to the upload activity; onGuideConfirmed has an empty
     * default, so they need not override it.
     */
    public interface UploadListener{
        /** The guide's button: go on to pick the pictures. */
        default void onGuideConfirmed() {
        }
    }

    /**
     * Has no methods; a set instance is always treated as an UploadPickCallback.
     */
    public interface DismissListener{
    }
}
