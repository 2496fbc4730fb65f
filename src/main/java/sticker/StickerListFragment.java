package sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.ikeyboard.theme.panda.R;
import com.kika.modulesystem.workman.WorkMan;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks.StickerListCallback;
import app.theme.callback.ThemeCallback;
import store.StickerManager;

/**
 * The extras pager's sticker page: every sticker of the saved groups, loaded through WorkMan
 * (StickerListCallback shows them, or the empty view); reloaded when the pager is shown again.
 */
public class StickerListFragment extends Fragment implements ThemeCallback {
    private final StickerAdapter adapter = new StickerAdapter();
    private RecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sticker_list, container, false);
        recyclerView = root.findViewById(R.id.sticker_list);
        loadingView = root.findViewById(R.id.sticker_loading);
        errorView = root.findViewById(R.id.sticker_error);
        emptyView = root.findViewById(R.id.sticker_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    @Override
    public void refresh() {
        if (recyclerView == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        WorkMan.submit(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> stickers = new ArrayList<>();
                for (Sticker2.StickerGroup group : StickerManager.getInstance().getSavedGroups()) {
                    if (group.stickers != null) {
                        stickers.addAll(group.stickers);
                    }
                }
                return stickers;
            }
        }, new StickerListCallback(this));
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

    public void showEmpty() {
        hideLoading();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
