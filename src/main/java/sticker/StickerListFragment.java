/*
 * Flattens the stickers of all fetched groups into one grid and keeps the groups in fetch order,
 * so a tapped position can be walked back to its group. refresh shows the loading view and submits
 * the fetch to WorkMan; the StickerListCallback built around this fragment then reaches the page
 * through the public getters and the hide and showEmpty methods. The create button's guide dialog
 * calls back into onGuideConfirmed, whose image pick returns through onActivityResult, which
 * copies the pictures into the cache and starts the upload screen.
 */
package sticker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.Sticker2StoreActivity;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;
import com.ikeyboard.theme.panda.R;
import com.kika.modulesystem.workman.WorkMan;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks.StickerListCallback;
import app.theme.callback.ThemeCallback;
import app.ui.listener.BaseTrackFragment;

/**
 * A page of the sticker store ("page_name"): every sticker of the store's groups, loaded through
 * WorkMan (StickerListCallback shows them, or the empty view); a sticker opens its group. Unless
 * "hid_floating_button", its floating button leads through the create-sticker guide and an image
 * pick to the upload screen; where it is hidden, a button opens the store (the optimized one if
 * "is_force_optimized"). Reloaded when the pager is shown again.
 */
public class StickerListFragment extends BaseTrackFragment implements ThemeCallback, StickerDialogFragment.UploadListener {
    /**
     * Request code checked in onActivityResult to tell the image pick apart from other results.
     */
    private static final int REQUEST_PICK_IMAGES = 1;
    private final StickerAdapter adapter = new StickerAdapter();
    /** The groups the shown stickers come from, in the same order. */
    private List<Sticker2.StickerGroup> groups = new ArrayList<>();
    private RecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    /** The page's name for its page-view time. */
    @Override
    public String getPageName() {
        return getArguments() == null ? null : getArguments().getString("page_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sticker_list, container, false);
        recyclerView = root.findViewById(R.id.sticker_list);
        loadingView = root.findViewById(R.id.sticker_loading);
        errorView = root.findViewById(R.id.sticker_error);
        emptyView = root.findViewById(R.id.sticker_empty);
        // Four stickers per row; openGroup counts flat adapter positions, so its arithmetic does
        // not depend on the column count.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        recyclerView.setAdapter(adapter);
        // getChildAdapterPosition gives the tapped sticker's index in the flat list, which
        // openGroup maps back to a group.
        adapter.itemClickListener = v -> openGroup(recyclerView.getChildAdapterPosition(v));
        View createButton = root.findViewById(R.id.sticker_create);
        // Missing arguments count as not hidden, so the create button shows and the store button
        // stays gone.
        boolean hidden = getArguments() != null && getArguments().getBoolean("hid_floating_button");
        createButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
        createButton.setOnClickListener(v -> {
            GuideDialogFragment guide = new GuideDialogFragment();
            guide.callback = this;
            guide.show(getChildFragmentManager(), "sticker2_create_sticker_guide_dialog_fragment");
        });
        View storeButton = root.findViewById(R.id.sticker_store_open);
        storeButton.setVisibility(hidden ? View.VISIBLE : View.GONE);
        // The store button is visible only when the arguments set hid_floating_button, so
        // getArguments() is non-null whenever it can be tapped.
        storeButton.setOnClickListener(v -> startActivity(new Intent(requireContext(),
                getArguments().getBoolean("is_force_optimized") ? Sticker2StoreOptimizedActivity.class : Sticker2StoreActivity.class)));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void refresh() {
        // Before onCreateView has run the views are null, so a refresh from the pager is ignored
        // until then; onViewCreated starts the first load.
        if (recyclerView == null) {
            return;
        }
        // The empty view is hidden for the new attempt; the loading view is hidden again through
        // hideLoading or showEmpty.
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        WorkMan.submit(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                // execute() blocks until the response arrives, so call() returns only after the
                // whole fetch and flattening; an exception thrown here leaves call() before groups
                // is updated.
                List<Sticker2.StickerGroup> loaded = RequestManager.getInstance().getApi().getStickerGroups().execute().body().data;
                List<String> stickers = new ArrayList<>();
                for (Sticker2.StickerGroup group : loaded) {
                    // A group with no sticker list adds nothing, matching openGroup, which counts
                    // such a group as size 0.
                    if (group.stickers != null) {
                        stickers.addAll(group.stickers);
                    }
                }
                // groups is replaced together with the list returned here, so positions in that
                // list line up with groups for openGroup.
                groups = loaded;
                return stickers;
            }
        }, new StickerListCallback(this));
    }

    /** Opens the group that the sticker at this place of the list belongs to. */
    private void openGroup(int position) {
        // Walks groups in order, subtracting each group's size until the position falls inside
        // one. Example: sizes 3 and 5, position 4: 4 is not below 3, so it becomes 1, which is
        // below 5, opening the second group. A position past the last sticker opens nothing.
        for (Sticker2.StickerGroup group : groups) {
            int size = group.stickers == null ? 0 : group.stickers.size();
            if (position < size) {
                startActivity(new Intent(requireContext(), Sticker2ContentActivity.class).putExtra("key_sticker_group", group));
                return;
            }
            position -= size;
        }
    }

    /** The guide's button: pick the pictures to upload. */
    @Override
    public void onGuideConfirmed() {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images, which then arrive as
        // ClipData instead of through getData.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(pick, REQUEST_PICK_IMAGES);
    }

    /** The picked pictures are copied into the cache and their paths handed to the upload screen. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and missing data end here with nothing started.
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks come as ClipData while a single one may come only through getData, so both
        // are checked, ClipData first.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            // Files are named by index, so each pick overwrites the previous pick's file with the
            // same index, as REPLACE_EXISTING allows.
            File file = new File(requireContext().getCacheDir(), "sticker_upload_" + i + ".png");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uris.get(i))) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The upload screen opens only if at least one copy succeeded.
        if (!paths.isEmpty()) {
            startActivity(new Intent(requireContext(), Sticker2UploadStickerActivity.class).putStringArrayListExtra("key_image_paths", paths));
        }
    }

    public StickerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void hideError() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Replaces both the loading view and the grid with the empty view.
     */
    public void showEmpty() {
        hideLoading();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
