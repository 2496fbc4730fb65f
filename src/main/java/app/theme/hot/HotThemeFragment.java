/*
 * Shows a two-column grid of themes for the category passed under "key_request_theme" by
 * newInstance. initView wires an EmptyLayout, whose EmptyLifecycleListener fills emptyTitle and
 * emptyButton, and a RecyclerView backed by ThemeAdapter. onShow loads only while the adapter is
 * empty. loadHotThemes switches to the loading state and enqueues a request, and its
 * ThemeListCallback either fills the adapter's thumbs or calls showError. The fields are public so
 * that the listener and callback classes in this package can read and write them.
 */
package app.theme.hot;

import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.manager.App;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.EmptyLayout;

import kotlin.Pair;

import app.evberen.BaseFragment;

import themecategory.ThemeAdapter;

import retrofit2.Call;

public final class HotThemeFragment extends BaseFragment {
  public static final Companion Companion = new Companion();
  public RecyclerView themeRecycler;
  public EmptyLayout emptyLayout;
  public TextView emptyTitle;
  public TextView emptyButton;
  public ThemeAdapter adapter;

  @Override
  public final void initView(View rootView) {
    this.emptyLayout = (EmptyLayout) rootView.findViewById(R.id.emptyLayout);
    EmptyLayout layout = this.emptyLayout;
    if (layout != null) {
      // The listener has to be set before init so that the empty view's title and button fields
      // are filled in.
      layout.setEmptyLifeCycle(new EmptyLifecycleListener(this));
    }

    layout = this.emptyLayout;
    if (layout != null) {
      layout.init();
    }

    this.themeRecycler = (RecyclerView) rootView.findViewById(R.id.contentContainer);
    // A span count of 2 gives two columns.
    GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
    RecyclerView recycler = this.themeRecycler;
    if (recycler != null) {
      recycler.setLayoutManager(layoutManager);
    }

    // The adapter is created even if the recycler view is missing, so onShow's item count check
    // still has an adapter to read.
    this.adapter = new ThemeAdapter(this.getContext());
    recycler = this.themeRecycler;
    if (recycler != null) {
      recycler.setAdapter(this.adapter);
    }

  }

  @Override
  public final void onShow() {
    ThemeAdapter currentAdapter = this.adapter;
    // A null adapter counts as zero items. After a load that leaves at least one thumb, later
    // shows skip the request. If filtering leaves zero thumbs, the count stays 0 and the next show
    // requests again.
    if ((currentAdapter != null ? currentAdapter.getItemCount() : 0) == 0) {
      this.loadHotThemes();
    }

  }

  @Override
  public final void onHidden() {
  }

  @Override
  public final void onReattach() {
    this.attachViews();
    this.detachViews();
  }

  /**
   * Sets the empty state before it requests the category given to newInstance. The call is registered
   * with addRequest, and the result is handled by ThemeListCallback.
   */
  public final void loadHotThemes() {
    // The three calls set content hidden, empty view hidden and loading shown; ThemeListCallback
    // or showError later sets all three again.
    EmptyLayout layout = this.emptyLayout;
    if (layout != null) {
      layout.setContentVisible(false);
    }

    layout = this.emptyLayout;
    if (layout != null) {
      layout.setEmptyVisible(false);
    }

    layout = this.emptyLayout;
    if (layout != null) {
      layout.setLoadingVisible(true);
    }

    // requireArguments throws IllegalStateException if no arguments were set; an absent key yields
    // a null category.
    String category = this.requireArguments().getString("key_request_theme");
    Call<ResultData<ThemeList>> call = RequestManager.getInstance().getThemeService().getThemeList(category);
    call.enqueue(new ThemeListCallback(this));
    this.addRequest(call);
  }

  /**
   * View changes happen only while the fragment is added and not detached, so a reply arriving
   * after removal changes nothing. All three states are set before the title, so the empty view is
   * shown even if emptyTitle is null.
   */
  public static final void showError(HotThemeFragment fragment, String error) {
    if (!fragment.isDetached() && fragment.isAdded()) {
      EmptyLayout layout = fragment.emptyLayout;
      if (layout != null) {
        layout.setContentVisible(false);
      }

      layout = fragment.emptyLayout;
      if (layout != null) {
        layout.setEmptyVisible(true);
      }

      layout = fragment.emptyLayout;
      if (layout != null) {
        layout.setLoadingVisible(false);
      }

      TextView title = fragment.emptyTitle;
      if (title != null) {
        title.setText(error);
      }

    }
  }

  /** The store's form of Companion.newInstance. */
  public static HotThemeFragment newInstance(String category) {
    return Companion.newInstance(category);
  }

  public static final class Companion {
    public final HotThemeFragment newInstance(String category) {
      HotThemeFragment fragment = new HotThemeFragment();
      // The argument key must match the one loadHotThemes reads.
      fragment.setArguments(BundleKt.bundleOf(new Pair<>("key_request_theme", category)));
      return fragment;
    }
  }
}
