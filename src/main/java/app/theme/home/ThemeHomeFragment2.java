/*
 * Shows a two-column grid of themes whose data comes from a view model scoped to this fragment and
 * keyed by a query string from the fragment arguments. The base fragment's hooks drive it:
 * createBinding inflates the layout, setupViews sets the query, starts the first load and wires
 * the grid, and observeViewModel binds loading, empty and item state to the view lifecycle.
 * Tapping a theme card opens its detail screen and reports a click event. The status page's retry
 * clears the empty flag and reloads. ThemeScrollListener and ThemeSpanSizeLookup read the
 * adapter's items directly.
 */
package app.theme.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.Analytics;
import analytics.event.AnalyticsManager;

import app.observer.DispatchObserver;
import app.observer.ViewObserver;
import app.observer.ViewUpdateObserver;
import app.themeslist.ThemeListAdapter;

import base.BindingFragment;

import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import common.CommonUtils;

import databinding.RecyclerBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ThemeHomeFragment2 extends BindingFragment {
    /**
     * Shared factory; newInstance is how a request key reaches a new fragment.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Resolved on the first getValue from this fragment's own ViewModelStore, so the instance is
     * tied to the fragment, not to its activity.
     */
    public final Lazy viewModel;
    public final ThemeListAdapter adapter;

    public ThemeHomeFragment2() {
        // A null factory producer leaves creation to the default factory. The store comes from
        // FragmentProvider wrapped in ViewModelStoreProvider, and both point at this fragment.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeListViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);
        this.adapter = new ThemeListAdapter();
    }

    public final ThemeListViewModel getViewModel() {
        return (ThemeListViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_theme_home, container, false);
        // id tracks the view being looked up, so the exception names whichever one was missing.
        // For example, if recyclerList exists but statusPage doesn't, the message names
        // statusPage.
        int id = R.id.recyclerList;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new RecyclerBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void observeViewModel() {
        // All three observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed rather than when the fragment is.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 7));
        getViewModel().getEmpty().observe(getViewLifecycleOwner(), new ViewObserver(this, 5));
        getViewModel().getItems().observe(getViewLifecycleOwner(), new DispatchObserver(this, 5));
        // The navigation and the analytics report both call requireActivity, which throws if the
        // fragment is no longer attached when a card is tapped.
        this.adapter.itemClick = new Function1<ThemeItem, Unit>() {
            @Override
            public final Unit invoke(ThemeItem themeItem) {
                ThemeHomeFragment2 fragment = ThemeHomeFragment2.this;
                Theme theme = themeItem.getTheme();
                Intent intent = ThemeDetailActivity.intentFactory.createIntent(fragment.requireActivity(), theme.getItem(), "keyboard_page", "more_apps", 0, "");
                // With CLEAR_TOP, an existing detail activity in the task comes to the top and the
                // activities above it are finished, instead of another copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.requireActivity().startActivity(intent);
                Context context = fragment.requireContext();
                AnalyticsManager.EventBundle eventBundle = CommonUtils.newEventExtra(context);
                eventBundle.putParam("name", theme.getName());
                eventBundle.putParam("key", theme.getPackageName());
                Analytics.reportEvent(fragment.requireActivity(), "keyboard_page", "card_click", eventBundle);
                return Unit.INSTANCE;
            }
        };
        ((RecyclerBinding) this.binding).statusPage.setRetryListener(new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                ThemeHomeFragment2 fragment = ThemeHomeFragment2.this;
                ThemeListViewModel model = fragment.getViewModel();
                // The empty flag is cleared before loadInitial, so observers see a non-empty state
                // before the new load starts.
                model.getEmptyLiveData().setValue(Boolean.FALSE);
                model.loadInitial();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void setupViews() {
        Bundle arguments = getArguments();
        // A missing bundle or a null key falls back to the theme_home_feature string resource.
        String requestKey = arguments != null ? arguments.getString("request_api_key") : null;
        if (requestKey == null) {
            requestKey = App.getContext().getString(R.string.theme_home_feature);
        }
        // The query must be set first so that loadInitial loads for this key.
        getViewModel().setQuery(requestKey);
        getViewModel().loadInitial();
        RecyclerView recyclerView = ((RecyclerBinding) this.binding).recyclerList;
        // Two spans, vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, 1, false));
        recyclerView.setAdapter(this.adapter);
        // The manager is read back from the list and given the span lookup, so non-theme items
        // take a full row.
        RecyclerView.LayoutManager layoutManager = ((RecyclerBinding) this.binding).recyclerList.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        ((RecyclerBinding) this.binding).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the key under request_api_key, the key that setupViews reads. A null key makes
         * setupViews use the resource string.
         */
        public final ThemeHomeFragment2 newInstance(String requestKey) {
            Bundle bundle = new Bundle();
            bundle.putString("request_api_key", requestKey);
            ThemeHomeFragment2 fragment = new ThemeHomeFragment2();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Supplies this fragment as the ViewModelStoreOwner for the lazy view model.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Invokes the owner producer on each call and returns that owner's store. The producer must
     * return a ViewModelStoreOwner, or the cast fails.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }
    }
}
