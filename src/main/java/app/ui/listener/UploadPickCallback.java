package app.ui.listener;

import com.bralerix.ui.Sticker2UploadStickerActivity;
import sticker.StickerDialogFragment;

/**
 * Holds the activity and the position it was made for. It adds no behaviour of its own.
 */
public final class UploadPickCallback implements StickerDialogFragment.DismissListener {
    public final Sticker2UploadStickerActivity activity;
    public final int position;

    public UploadPickCallback(Sticker2UploadStickerActivity sticker2UploadStickerActivity, int i) {
        this.activity = sticker2UploadStickerActivity;
        this.position = i;
    }
}
