package app.ui.listener;

import com.bralerix.ui.Sticker2UploadStickerActivity;
import sticker.StickerDialogFragment;

/**
 * Holds the activity and the upload result type it was made for (2: done). It adds no behaviour of its own.
 */
public final class UploadPickCallback implements StickerDialogFragment.DismissListener {
    public final Sticker2UploadStickerActivity activity;
    public final int type;

    public UploadPickCallback(Sticker2UploadStickerActivity sticker2UploadStickerActivity, int i) {
        this.activity = sticker2UploadStickerActivity;
        this.type = i;
    }
}
