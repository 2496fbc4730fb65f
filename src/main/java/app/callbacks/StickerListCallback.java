package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.model.Sticker2;
import com.bralerix.tortaren.TortaRenActivity;

import sticker.StickerListAdapter;
import sticker.StickerListFragment;

import java.util.List;

/**
 * One owner object serves every interface here, and each method casts it to its own expected type,
 * so an instance is only usable through the one interface matching its owner.
 */
public final class StickerListCallback implements CallbackToFutureAdapter.Resolver, o5.g_2, WorkMan.WorkSubmitCallback, h.g_2.d_2 {

    public final Object owner;

    public StickerListCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object listener) {
        // Here owner is the exception to hand to the listener rather than a fragment.
        Exception e = (Exception) owner;
        ((com.google.android.exoplayer2.drm.e.a_2) listener).e(e);
    }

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
            StickerListAdapter adapter = stickerListFragment.getAdapter();
            adapter.stickerGroup = group;
            adapter.setStickers(group.stickers);
            stickerListFragment.hideLoading();
            stickerListFragment.hideError();
            // 0 is View.VISIBLE, showing the list once loading and error views are hidden.
            stickerListFragment.getRecyclerView().setVisibility(0);
        } else {
            stickerListFragment.showEmpty();
        }

    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.e((Camera2CameraControl) owner, completer);
    }

    @Override
    public void a(h.g_2 dialog, h.b action) {

        TortaRenActivity self = (TortaRenActivity) owner;
        self.onExitDialogAction();
    }
}
