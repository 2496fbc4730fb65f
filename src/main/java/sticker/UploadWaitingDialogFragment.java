/*
 * Shows the sticker upload waiting layout with a cancel button whose CancelSubmitListener cancels
 * the activity's pending calls and closes its waiting dialog, so callback must be the upload
 * activity.
 */
package sticker;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.panda.R;

public class UploadWaitingDialogFragment extends StickerDialogFragment{
    @Override
    public final int getLayoutRes(){
        return R.layout.dialogfg_sticker2_upload_sticker_waiting;
    }

    @Override
    public final AlertDialog.Builder configureNegativeButton(AlertDialog.Builder builder) {
        return builder.setNegativeButton(activity.getResources().getString(R.string.sticker2_store_cancel), new CancelSubmitListener());
    }
}
