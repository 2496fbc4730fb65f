/*
 * Shows the 3D category's themes as a two-column grid of cards. initView creates the grid and its
 * adapter, and onShow requests the theme list and fills the adapter's thumbs from the response.
 * The request starts only while the adapter is empty, so an earlier load is not repeated. The call
 * is passed to the base fragment's addRequest after it is enqueued.
 */
package threed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.widget.EmptyLayout;

import app.evberen.BaseFragment;
import retrofit2.Call;
import retrofit2.Response;
import themecategory.ThemeAdapter;

/**
 * The 3D tab of the theme home and the store: a two-column grid of the 3D category's themes (same cards as the hot
 * tab), loaded when the page is first shown.
 */
public final class ThreeDFragment extends BaseFragment {
    public EmptyLayout emptyLayout;
    public ThemeAdapter adapter;

    @Override
    public void initView(View rootView) {
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        RecyclerView recycler = rootView.findViewById(R.id.contentContainer);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ThemeAdapter(getContext());
        recycler.setAdapter(adapter);
    }

    @Override
    public void onShow() {
        // Skips the load when initView has not yet made the adapter, or when cards are already
        // present. An empty result or a failure leaves the adapter empty, so the next onShow
        // requests the list again.
        if (adapter == null || adapter.getItemCount() != 0) {
            return;
        }
        emptyLayout.setLoadingVisible(true);
        // The server is queried by the title_3d string resource, so the category requested follows
        // that resource's text.
        Call<ResultData<ThemeList>> call = RequestManager.getInstance().getThemeService().getThemeList(getString(R.string.title_3d));
        call.enqueue(new RequestManager.Callback<ResultData<ThemeList>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeList>> response, Object body) {
                // The answer can arrive after the fragment has been detached; in that case the
                // views are left untouched.
                if (!isAdded()) {
                    return;
                }
                emptyLayout.setLoadingVisible(false);
                ThemeList list = ((ResultData<ThemeList>) body).data;
                if (list == null || list.themeList == null || list.themeList.isEmpty()) {
                    emptyLayout.setEmptyVisible(true);
                    return;
                }
                // Clearing first keeps a refill from appending to older cards.
                adapter.thumbs.clear();
                for (int i = 0; i < list.themeList.size(); i++) {
                    Theme theme = list.themeList.get(i);
                    // Every card gets the "GET" label. The last flag is true at positions 0, 2, 4
                    // and so on, which in a two-column grid with single-span items are the
                    // left-column cards.
                    adapter.thumbs.add(new SingleCategoryThemeThumb(theme.preview, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name, i % 2 == 0));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                if (isAdded()) {
                    emptyLayout.setLoadingVisible(false);
                    emptyLayout.setErrorVisible(true);
                }
            }
        });
        addRequest(call);
    }
}
