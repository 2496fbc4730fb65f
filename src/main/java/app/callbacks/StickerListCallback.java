package app.callbacks;

import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.model.Sticker2;
import com.bralerix.tortaren.TortaRenActivity;

import sticker.StickerAdapter;
import sticker.StickerListFragment;

import java.util.List;

/**
 * One owner object serves every interface here, and each method casts it to its own expected type,
 * so an instance is only usable through the one interface matching its owner.
 */
public final class StickerListCallback implements WorkMan.WorkSubmitCallback, MaterialDialog.SingleButtonCallback {

    public final Object owner;

    public StickerListCallback(Object owner) {
        this.owner = owner;
    }

    // The CameraX completer and the ExoPlayer DRM listener call that were folded into this class
    // belong to those libraries, which post their own.

    @Override
    public void done(Object result) {
        StickerListFragment stickerListFragment = (StickerListFragment) owner;
        List stickers = (List) result;
        Sticker2.StickerGroup group;
        // A null or empty list shows the empty state; otherwise the list goes into a new group
        // with key "-1" and replaces the adapter's stickers.
        if (stickers != null && !stickers.isEmpty()) {
            group = new Sticker2.StickerGroup();
            group.key = "-1";
            group.stickers = stickers;
            StickerAdapter adapter = stickerListFragment.getAdapter();
            adapter.stickerGroup = group;
            adapter.setStickers(group.stickers);
            stickerListFragment.hideLoading();
            stickerListFragment.hideError();
            // Shows the list once loading and error views are hidden.
            stickerListFragment.getRecyclerView().setVisibility(View.VISIBLE);
        } else {
            stickerListFragment.showEmpty();
        }

    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {

        TortaRenActivity self = (TortaRenActivity) owner;
        self.onExitDialogAction();
    }
}
