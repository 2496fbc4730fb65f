package app.evberen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;

import app.ui.listener.VisibilityTrackingFragment;

import retrofit2.Call;

/**
 * Base of the store's list pages: the view is layout fragment_theme_list (an EmptyLayout "emptyLayout" around the
 * RecyclerView "contentContainer"); onShow / onHide follow the page coming on and off screen (a pager's current page
 * only); the page's calls are kept and cancelled with the page.
 */
public abstract class BaseFragment extends VisibilityTrackingFragment {
    public final ArrayList<Call> requests = new ArrayList<>();
    /**
     * Set after the first onViewCreated. When the view is created again later, onReattach runs
     * before initView.
     */
    public boolean viewCreatedBefore;
    private View newView;

    public void initView(View rootView) {}

    public void onViewCreated(View view) {}

    public void onShow() {}

    public void onHide() {}

    public void onHidden() {}

    public void onRefresh() {}

    public void startRefresh() {}

    public void onReattach() {}

    public void attachViews() {}

    public void detachViews() {}

    public final void addRequest(Call call) {
        requests.add(call);
    }

    /**
     * Calls are cancelled in the order they were added, and the list is emptied, so a second call
     * does nothing. A call added afterwards waits for the next cancel.
     */
    public final void cancelRequests() {
        for (Call call : requests) {
            call.cancel();
        }
        requests.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewCreatedBefore) {
            onReattach();
        }
        viewCreatedBefore = true;
        initView(view);
        // The view is held until the page is next shown, and onVisibilityChanged hands it on.
        newView = view;
    }

    /**
     * The page came on screen (resumed, shown, and the pager's current page) or went off it. A new view is handed to
     * onViewCreated(View) after the first onShow, so a page that loads there and on an empty onShow loads once.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            onShow();
            // The view is taken and cleared first, so each view reaches onViewCreated(View) at
            // most once.
            View view = newView;
            newView = null;
            if (view != null) {
                onViewCreated(view);
            }
        } else {
            onHide();
            onHidden();
        }
    }

    @Override
    public void onDestroy() {
        // Pending calls are cancelled before the fragment itself is destroyed.
        cancelRequests();
        super.onDestroy();
    }
}
