/*
 * Shows the create-sticker guide layout with one positive button; its click calls the callback's
 * onGuideConfirmed when a callback is set.
 */
package sticker;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.panda.R;

public class GuideDialogFragment extends StickerDialogFragment {
    @Override
    public final int getLayoutRes(){
        return R.layout.dialogfg_sticker2_create_sticker_guide;
    }

    @Override
    public final AlertDialog.Builder configurePositiveButton(AlertDialog.Builder builder) {
        return builder.setPositiveButton(resources.getString(R.string.sticker2_store_create_stickers_guide_btn), new EmptyClickListener());
    }
}
