/*
 * Shows a paged two-column grid of themes from the theme API, leaving out themes that are
 * installed as packages or already held by ThemeManager. onViewCreated wires the EmptyLayout, grid
 * and adapter, then resetAndLoad resets paging, re-attaches the scroll listener, shows the loading
 * view and posts a DispatchTask to the layout. loadThemes requests the current page and, on a
 * non-empty reply, appends thumbs and advances page; failures and empty replies go through
 * showEmptyState or end paging. EventBus messages, received between onCreateView and
 * onDestroyView, prune installed items or restart from page 1.
 */
package app.foryou;

import app.permission.ThemeManager;

import app.util.PackageInstallUtil;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.widget.EmptyLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Response;

import api.ThemeApi;

import adapters.ForYouAdapter;

import app.tasks.DispatchTask;

import app.bootstrap.AppContextProvider;

import event.EventMsg;

import app.evberen.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ForyouFragment extends BaseFragment {

    public static final int zero = 0;


    /**
     * Next page to request. It starts at 1, rises by one only after a reply with a non-empty theme
     * list, and goes back to 1 in resetAndLoad and on event 47, so page 1 means no page has been
     * accepted yet; showEmptyState and resetAndLoad both rely on that.
     */
    public int page;

    /**
     * This fragment changes the adapter's items list and its hasMore and loading flags directly,
     * then calls the matching notify method itself.
     */
    public ForYouAdapter adapter;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    /**
     * emptyTitle and emptyButton stay null until EmptyStateListener.onEmptyViewCreated runs;
     * showEmptyState skips the title text while emptyTitle is null.
     */
    public TextView emptyTitle;
    public TextView emptyButton;
    /**
     * Attached by resetAndLoad and detached once a later page comes back empty, so it only
     * receives scroll events while more pages may exist.
     */
    public CategoryForYouScrollListener scrollListener;

    public ForyouFragment() {
        page = 1;
    }

    @Override
    public final void onViewCreated(View view) {
        emptyLayout = view.findViewById(R.id.emptyLayout);
        if (emptyLayout != null) {
            // Registered ahead of init so any lifecycle callback raised during init already
            // reaches EmptyStateListener.
            emptyLayout.setEmptyLifeCycle(new EmptyStateListener(this));
        }

        if (emptyLayout != null) {
            emptyLayout.init();
        }

        recyclerView = view.findViewById(R.id.contentContainer);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // The lookup reads fragment.adapter on each call, so assigning the adapter after this line
        // still works; positions of view type 1 take one of the 2 spans.
        layoutManager.setSpanSizeLookup(new ForyouSpanLookup(this));

        adapter = new ForYouAdapter(getContext());

        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // Must exist before resetAndLoad, which only adds the listener when it is non-null.
        scrollListener = new CategoryForYouScrollListener(this);
        resetAndLoad();
    }


    /**
     * Reloads only when the adapter is missing or has no items, and cancels pending requests
     * before starting over.
     */
    @Override
    public final void onShow() {
        ForYouAdapter forYouAdapter = adapter;
        if ((forYouAdapter != null ? forYouAdapter.getItemCount() : 0) == 0) {
            cancelRequests();
            resetAndLoad();
        }
    }

    @Override
    public final void onRefresh() {
        cancelRequests();
        startRefresh();
    }

    @Override
    public final void onHide() {
    }

    /**
     * Returns at once when page > 1 and the adapter has items: page 3 with 40 items is left alone,
     * while page 3 with 0 items, or any state at page 1, starts over at page 1 with only the
     * loading view showing. Nothing is requested directly here; the only further step is the
     * DispatchTask posted to emptyLayout, which is skipped when emptyLayout is null.
     */
    public final void resetAndLoad() {
        // Keep already loaded pages instead of starting over
        if (page > 1) {
            ForYouAdapter forYouAdapter = adapter;
            if ((forYouAdapter != null ? forYouAdapter.getItemCount() : 0) != 0) {
                return;
            }
        }
        page = 1;
        if (recyclerView != null) {
            // Clearing first keeps exactly one copy of scrollListener attached across repeated
            // calls; it also removes any other scroll listener on this RecyclerView.
            recyclerView.clearOnScrollListeners();
        }
        if (scrollListener != null) {
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(scrollListener);
            }
        }
        if (emptyLayout != null) {
            emptyLayout.setContentVisible(false);
        }
        if (emptyLayout != null) {
            emptyLayout.setEmptyVisible(false);
        }
        if (emptyLayout != null) {
            emptyLayout.setLoadingVisible(true);
        }
        if (emptyLayout != null) {
            // View.post defers the task to the UI thread's queue instead of running it inside this
            // call.
            emptyLayout.post(new DispatchTask(this, 8));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so onMessageEvent only
        // fires while the fragment's view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    // Event 46 drops themes that became available; event 47 reloads from the first page
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(EventMsg eventMsg) {
        int type = eventMsg.type;
        if (type == 46) {
            ForYouAdapter forYouAdapter = adapter;
            if (forYouAdapter != null) {
                ArrayList items = forYouAdapter.items;
                if (items != null && (!items.isEmpty() ? 1 : 0) != 0) {
                    ForYouAdapter forYouAdapter2 = adapter;
                    // Removal goes through the ListIterator so items can be dropped mid-walk
                    // without a ConcurrentModificationException; entries that are not ForyouThumb
                    // are always kept, and one notifyDataSetChanged covers all the scattered
                    // removals.
                    ListIterator iterator = forYouAdapter2.items.listIterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (item instanceof ForyouThumb) {
                            boolean value = PackageInstallUtil.isInstalled(AppContextProvider.getInstance().getContext(), ((ForyouThumb) item).getPackageName()) || ThemeManager.Companion.instance.hasTheme(((ForyouThumb) item).getPackageName());
                            if (value) {
                                iterator.remove();
                            }
                        }
                    }
                    RecyclerView.Adapter adapter2 = adapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
            }
        } else if (type == 47) {
            ForYouAdapter forYouAdapter = adapter;
            if (forYouAdapter != null) {
                // Clearing items and setting page to 1 makes sure resetAndLoad does not take its
                // early return, which needs page > 1 and a non-empty adapter.
                forYouAdapter.items.clear();
                forYouAdapter.hasMore = true;
                forYouAdapter.notifyDataSetChanged();
            }
            page = 1;
            resetAndLoad();
        }
    }

    /**
     * Asks for page `page` of the list named by the theme_home_foryou string and hands the call to
     * addRequest. Each callback first checks that the activity exists and is not finishing and
     * that the fragment is added and not detached; otherwise it leaves the views as they are.
     */
    public final void loadThemes() {
        ThemeApi themeApi = RequestManager.getInstance().getThemeApi();
        String key = App.getContext().getString(R.string.theme_home_foryou);
        Call<ResultData<ThemeList>> call = themeApi.getThemes(key, page);
        call.enqueue(new RequestManager.Callback() {

            @Override
            public void onServerError(Response httpResponse, String s) {
                if (getActivity() != null) {
                    boolean finishing;
                    Activity activity = getActivity();
                    if (activity != null && activity.isFinishing()) {
                        finishing = true;
                    } else {
                        finishing = false;
                    }

                    if (!finishing) {
                        if (!isDetached() && isAdded()) {
                            showEmptyState(ForyouFragment.this, "Server Error!");
                        }
                    }
                }

            }

            @Override
            public void onSuccess(Response response, Object body) {
                // The body counts as data only when it holds a non-null ThemeList whose themeList
                // is non-null and non-empty; a null body, null list or empty list all fall through
                // to the end-of-data branch below.
                ResultData resultData = (ResultData) body;
                boolean empty;
                if (getActivity() != null) {
                    boolean finishing;
                    Activity activity = getActivity();
                    if (activity != null && activity.isFinishing()) {
                        finishing = true;
                    } else {
                        finishing = false;
                    }

                    if (!finishing) {
                        if (!isDetached() && isAdded()) {
                            ThemeList themeData = null;

                            boolean themeList = resultData != null && resultData.data != null;
                            if (themeList) {
                                themeList = ((ThemeList) resultData.data).themeList != null;
                                if (themeList) {
                                    themeData = (ThemeList) resultData.data;
                                    empty = themeData != null
                                                    && themeData.themeList != null
                                                    && themeData.themeList.isEmpty();
                                    if (!empty) {
                                        ForYouAdapter forYouAdapter = adapter;
                                        if (forYouAdapter != null) {
                                            forYouAdapter.hasMore = true;
                                        }
                                        // Advanced before the items are appended: after page 2 is
                                        // accepted, page becomes 3 for the next request.
                                        page++;

                                        ThemeList data = null;
                                        if (response != null) {
                                            // The thumbs are built from response.body() read again
                                            // here, not from the resultData checked above; when
                                            // that yields no ThemeList, page has still advanced
                                            // but the views and items stay unchanged.
                                            ResultData responseData = (ResultData) response.body();
                                            if (responseData != null) {
                                                data = (ThemeList) responseData.data;
                                            }
                                        }
                                        if (!isDetached() && isAdded()) {
                                            if (data != null) {
                                                List<Theme> themes = data.themeList;

                                                if (emptyLayout != null) {
                                                    emptyLayout.setContentVisible(true);
                                                }

                                                if (emptyLayout != null) {
                                                    emptyLayout.setEmptyVisible(false);
                                                }
                                                if (emptyLayout != null) {
                                                    emptyLayout.setLoadingVisible(false);
                                                }

                                                ArrayList<ForyouThumb> arrayList = new ArrayList<>();
                                                for (Theme theme : themes) {
                                                    // Themes the user already has are not offered again
                                                    boolean installed = PackageInstallUtil.isInstalled(AppContextProvider.getInstance().getContext(), theme.pkg_name) || ThemeManager.Companion.instance.hasTheme(theme.pkg_name);
                                                    if (installed) {
                                                        continue;
                                                    }
                                                    String thumbnail = theme.icon;
                                                    // The compressed preview wins over the icon whenever
                                                    // it is non-empty.
                                                    if (!TextUtils.isEmpty(theme.previewCompress)) {
                                                        thumbnail = theme.previewCompress;
                                                    }
                                                    String status = "GET";
                                                    arrayList.add(new ForyouThumb(thumbnail, status, theme.pkg_name, theme.download_url, theme.key, theme.name));
                                                }
                                                ForYouAdapter itemsAdapter = adapter;
                                                if (itemsAdapter != null) {
                                                    // Inserting at the old size lets only the new range
                                                    // be announced: 20 existing items plus 6 new ones
                                                    // gives notifyItemRangeInserted(20, 6); if every
                                                    // theme was skipped as installed, the count is 0.
                                                    int itemPosition = itemsAdapter.items.size();
                                                    itemsAdapter.items.addAll(arrayList);
                                                    itemsAdapter.notifyItemRangeInserted(itemPosition, arrayList.size());
                                                }

                                                ForYouAdapter loadingAdapter = adapter;
                                                // Once the page has landed, the loading flag is
                                                // dropped and the last position is redrawn so its
                                                // view can reflect the flag.
                                                if (loadingAdapter != null && loadingAdapter.loading) {
                                                    loadingAdapter.loading = false;
                                                    loadingAdapter.notifyItemChanged(loadingAdapter.getItemCount() - 1);
                                                }
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                }
                            }

                            // Page 1 here means the very first reply had no usable list, so the
                            // empty view shows empty_data. On later pages the list has ended, so
                            // hasMore and loading are cleared and the scroll listener is removed
                            // until resetAndLoad re-adds it.
                            if (page == 1) {
                                String noDataMessage = getString(R.string.empty_data);
                                showEmptyState(ForyouFragment.this, noDataMessage);
                            } else {
                                ForYouAdapter forYouAdapter = adapter;
                                if (forYouAdapter != null) {
                                    forYouAdapter.loading = false;
                                    forYouAdapter.hasMore = false;
                                    forYouAdapter.notifyDataSetChanged();
                                }
                                forYouAdapter = adapter;
                                if (forYouAdapter != null && forYouAdapter.loading) {
                                    forYouAdapter.loading = false;
                                    forYouAdapter.notifyItemChanged(forYouAdapter.getItemCount() - 1);
                                }
                                CategoryForYouScrollListener scrollListener = ForyouFragment.this.scrollListener;
                                if (scrollListener != null && recyclerView != null) {
                                    recyclerView.removeOnScrollListener(scrollListener);
                                }
                            }
                            return;
                        }
                    }
                }

            }

            @Override
            public void onError(RequestManager.Error error, String message) {
                if (getActivity() != null) {
                    boolean finishing;
                    Activity activity = getActivity();
                    if (activity != null && activity.isFinishing()) {
                        finishing = true;
                    } else {
                        finishing = false;
                    }

                    if (!finishing) {
                        if (!isDetached() && isAdded()) {
                            // The error's message text is shown as given; onServerError uses a
                            // fixed string and onNetworkFailure uses the server_error_text
                            // resource.
                            showEmptyState(ForyouFragment.this, message);
                        }
                    }
                }

            }

            @Override
            public void onNetworkFailure(IOException e) {
                if (getActivity() != null) {
                    boolean finishing;
                    Activity activity = getActivity();
                    if (activity != null && activity.isFinishing()) {
                        finishing = true;
                    } else {
                        finishing = false;
                    }

                    if (!finishing) {
                        if (!isDetached() && isAdded()) {
                            String noNetworkMessage = getString(R.string.server_error_text);
                            showEmptyState(ForyouFragment.this, noNetworkMessage);
                        }
                    }
                }

            }
        });
        addRequest(call);
    }


    /**
     * Called for errors and for an empty first page, and does nothing once the fragment is
     * detached or not added. With page > 1 and items present, e.g. page 3 failing after 40 items,
     * the grid is kept; with page 1 or an empty adapter, the content and loading views are hidden
     * and message goes into emptyTitle.
     */
    public static void showEmptyState(ForyouFragment fragment, String message) {
        if (!fragment.isDetached() && fragment.isAdded()) {
            ForYouAdapter loadedAdapter = fragment.adapter;
            if (fragment.page > 1 && loadedAdapter != null && !loadedAdapter.items.isEmpty()) {
                // Items from earlier pages stay visible; only the loading footer is cleared.
                if (loadedAdapter.loading) {
                    loadedAdapter.loading = false;
                    loadedAdapter.notifyItemChanged(loadedAdapter.getItemCount() - 1);
                }
                return;
            }
            EmptyLayout emptyLayout = fragment.emptyLayout;
            if (emptyLayout != null) {
                emptyLayout.setContentVisible(false);
            }
            if (emptyLayout != null) {
                emptyLayout.setEmptyVisible(true);
            }
            if (emptyLayout != null) {
                emptyLayout.setLoadingVisible(false);
            }
            if (fragment.emptyTitle != null) {
                fragment.emptyTitle.setText(message);
            }
        }
    }
}
