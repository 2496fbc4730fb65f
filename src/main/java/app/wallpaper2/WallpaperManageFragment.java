/*
 * Shows the user's wallpapers in a three-column grid under an ad, with delete icons that can be
 * switched on. The constructor sets up a lazily created WallpaperManageViewModel scoped to this
 * fragment and one FragmentAdapter. createBinding inflates and checks the layout, initViews
 * attaches the adapter, and initObservers shows the ad and watches the list and its empty flag.
 * onStart launches FetchWallpapersCoroutine. Both setEditMode and the delete handler write to the
 * view model's LiveData, and the observers receive those changes.
 */
package app.wallpaper2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import ads.provider.AdRegistry;

import base.BindingFragment;

import databinding.EmptyViewBinding;

import app.ui.observers.BindingObserver;
import app.ui.observers.ContentObserver;

import findmore.FindMoreClickListener;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Fragment that contains wallpaper management page
public final class WallpaperManageFragment extends BindingFragment {

    public static final int DEFAULT_FLAG = 0;

    // lazily created view model
    public final Lazy viewModel;

    // RecyclerView adapter for data source
    public final FragmentAdapter adapter;

    // set fragment layout
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_management, container, false);
        // All five views must be present; missingId tracks the one being checked, so with
        // adContainer and llEmpty found but llFindMore absent, the error names llFindMore.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.llEmpty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmpty);
            if (linearLayout != null) {
                missingId = R.id.llFindMore;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFindMore);
                if (linearLayout2 != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.tvFindMore;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFindMore);
                        if (textView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            return new EmptyViewBinding(root, adContainer, linearLayout, linearLayout2, recyclerView);
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        String message = "Missing required view with ID: ";
        resourceName = message.concat(resourceName);
        throw new NullPointerException(resourceName);
    }

    // loads the ad and observes the view model
    @Override
    public final void initObservers() {
        EmptyViewBinding binding = (EmptyViewBinding) this.binding;
        FrameLayout adLayout = binding.adContainer;
        FragmentActivity host = requireActivity();
        AdRegistry registry = AdRegistry.INSTANCE;
        // obtainView is given the container first, and show is called afterwards for the same
        // placement name.
        registry.obtainView(adLayout, "native6", null, host);
        registry.show(host, "native6", null);
        // Both observers are tied to the view lifecycle, so they are added again whenever a view
        // is created. emptyData and wallpapersData are the same objects as emptyFlag and
        // wallpapers.
        getViewModel().emptyData.observe(getViewLifecycleOwner(), new ContentObserver(this, 4));
        getViewModel().wallpapersData.observe(getViewLifecycleOwner(), new BindingObserver(this, 4));
    }

    // sets up the list and the find-more button
    @Override
    public final void initViews() {
        EmptyViewBinding binding = (EmptyViewBinding) this.binding;
        RecyclerView recyclerView = binding.recyclerView;
        // Three columns; setHasFixedSize tells RecyclerView that item changes do not alter its own
        // size.
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        binding = (EmptyViewBinding) this.binding;
        binding.llFindMore.setOnClickListener(new FindMoreClickListener(this, 6));
    }

    public WallpaperManageFragment() {
        // The provider chain hands this fragment's own ViewModelStore to createViewModelLazy, so
        // the view model lives as long as that store; the null factory producer falls back to the
        // fragment's default factory.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WallpaperManageViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        // Created once per fragment, so the same adapter and its items are reused when the view is
        // recreated.
        this.adapter = new FragmentAdapter(this);
    }

    @Override
    public final void setEditMode(boolean selected) {
        // Sets the delete flag on every current item in place, then sets the same list back;
        // setValue notifies observers even though the list object is unchanged. Does nothing while
        // the list has no value.
        WallpaperManageViewModel workerViewModel = getViewModel();
        List<WallpaperManagerItem> items = workerViewModel.wallpapers.getValue();
        if (items != null) {
            for (WallpaperManagerItem it : items) {
                it.setHasDelete(selected);
            }
            workerViewModel.wallpapers.setValue(items);
        }
    }

    public final WallpaperManageViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same one.
        return (WallpaperManageViewModel) viewModel.getValue();
    }

    @Override
    public final void onStart() {
        super.onStart();
        WallpaperManageViewModel workerViewModel = getViewModel();
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; each start
        // launches another run.
        FetchWallpapersCoroutine fetchCoroutine = new FetchWallpapersCoroutine(workerViewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(workerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fetchCoroutine.run(continuation));
    }

    // adapter that keeps a reference to this fragment for delete handling
    public static final class FragmentAdapter extends WallpaperAdapter {

        /**
         * Read by WallpaperDeleteHandler after it casts its owner adapter to this type.
         */
        public final WallpaperManageFragment fragment;

        FragmentAdapter(WallpaperManageFragment fragment) {
            this.fragment = fragment;
        }
    }
}
