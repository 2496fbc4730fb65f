/*
 * Drives the keyboard's search panel. It builds the panel's views for left-to-right or
 * right-to-left locales, fills the history list from the model, submits a query by opening
 * SearchActivity, and hides the panel. The SearchView passed in is treated as a SearchLayout at
 * every use, and the presenter writes that layout's view fields directly. initView must run before
 * history can show, because refreshHistory binds the list only once the recycler view exists.
 * uiHandler runs open and close animations on request, and the dismiss event is posted through it.
 */
package ui.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;
import com.bralerix.inputmethod.keyboard.search.SearchActivity;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.inputmethod.keyboard.ui.view.function.model.FunctionSearchModel;
import com.bralerix.widget.SuggestedWordSearchEditText;

import java.util.ArrayList;
import java.util.Objects;

import locale.LocaleManager;

import rtl.RtlUtils;

import searchcontract.SearchView;

import searchengine.SearchEngineProvider;

import searchpanel.CloseAnimatorListener;
import searchpanel.CloseAnimatorUpdateListener;
import searchpanel.BackClickListener;
import searchpanel.ClearClickListener;
import searchpanel.EnterClickListener;
import searchpanel.HistoryItemClickListener;
import searchpanel.OpenAnimatorListener;
import searchpanel.OpenAnimatorUpdateListener;
import searchpanel.RtlBackClickListener;
import searchpanel.RtlClearClickListener;
import searchpanel.SearchLayout;

import viewutil.ViewHelper;

public final class SearchPresenter {
    public Context context;
    /**
     * Holds the entries from the last refreshHistory; the adapter receives the same entries in its
     * own list.
     */
    public ArrayList historyItems = new ArrayList();
    public boolean historyLoaded;
    /**
     * Set by initView from the current locale; hideSearch uses it to skip the slide reset in
     * right-to-left mode.
     */
    public boolean isRtl;
    public String currentKeyword;
    public FunctionSearchModel model;
    public SearchView view;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates the presenter.
     */
    public Handler uiHandler = new Handler() {
        // Messages 1024 and 1025 each run a short animation on the search layout
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            int i = message.what;
            // Code 1024 starts the open animation and 1025 the close one. Each lasts 100 ms over 0
            // to 1 with an accelerating curve, and any other code is ignored.
            if (i != 1024) {
                if (i == 1025) {
                    SearchLayout searchLayout = (SearchLayout) view;
                    Objects.requireNonNull(searchLayout);
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    ofFloat.setDuration(100);
                    ofFloat.setInterpolator(new AccelerateInterpolator());
                    ofFloat.addListener(new CloseAnimatorListener(searchLayout));
                    ofFloat.addUpdateListener(new CloseAnimatorUpdateListener(searchLayout));
                    ofFloat.start();
                }
                return;
            }
            SearchLayout searchLayout2 = (SearchLayout) view;
            Objects.requireNonNull(searchLayout2);
            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat2.setDuration(100);
            ofFloat2.setInterpolator(new AccelerateInterpolator());
            ofFloat2.addListener(new OpenAnimatorListener(searchLayout2));
            ofFloat2.addUpdateListener(new OpenAnimatorUpdateListener(searchLayout2));
            ofFloat2.start();
        }
    };

    /**
     * Stores the collaborators only; no views exist until initView runs.
     */
    public SearchPresenter(Context context, SearchView searchView, FunctionSearchModel functionSearchModel) {
        this.view = searchView;
        this.model = functionSearchModel;
        this.context = context;
    }

    /**
     * Reports the back click and resets the panel. It then posts the dismiss event, so the event
     * is sent on a later pass of the handler's loop, after this call returns.
     */
    public final void hideSearch() {
        this.model.reportClickBack(this.context);
        if (!this.isRtl) {
            SearchLayout searchLayout = (SearchLayout) this.view;
            // Moves the background left by slideOffset and collapses it to zero horizontal scale;
            // this reset happens only in left-to-right mode.
            searchLayout.containerBg.setTranslationX(-searchLayout.slideOffset);
            searchLayout.containerBg.setScaleX(0.0f);
        }
        this.uiHandler.post(new SearchDismissTask());
    }

    public final void initView() {
        SearchLayout searchLayout = (SearchLayout) this.view;
        Objects.requireNonNull(searchLayout);
        // The direction comes from the current app locale, not from the view's layout direction,
        // and it decides which of the two layouts is inflated.
        this.isRtl = RtlUtils.isRtl(searchLayout.getContext(), LocaleManager.instance.getLocale());
        if (this.isRtl) {
            SearchLayout searchLayout2 = (SearchLayout) this.view;
            Objects.requireNonNull(searchLayout2);
            ViewHelper.prepare(searchLayout2);
            // inflate with a root attaches the layout to the search layout and returns that root,
            // so the lookups below search the whole panel.
            View inflate = LayoutInflater.from(searchLayout2.getContext()).inflate(R.layout.function_search_view_rtl, searchLayout2);
            ((ImageView) inflate.findViewById(R.id.blur_bg)).setImageDrawable(searchLayout2.getBlurBackground());
            searchLayout2.containerBg = (RelativeLayout) inflate.findViewById(R.id.search_container_bg);
            searchLayout2.searchEditText = (SuggestedWordSearchEditText) inflate.findViewById(R.id.search_edit_text);
            ((AppCompatImageView) inflate.findViewById(R.id.search_back)).setOnClickListener(new RtlBackClickListener(searchLayout2));
            searchLayout2.clearButton = (AppCompatImageView) inflate.findViewById(R.id.search_clear);
            searchLayout2.clearButton.setOnClickListener(new RtlClearClickListener(searchLayout2));
            // The right-to-left layout assigns no search icon or enter button, so those fields
            // keep whatever value they had.
            searchLayout2.historyRecyclerView = (RecyclerView) inflate.findViewById(R.id.history_rv);
        } else {
            SearchLayout searchLayout3 = (SearchLayout) this.view;
            Objects.requireNonNull(searchLayout3);
            ViewHelper.prepare(searchLayout3);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(searchLayout3.getContext()).inflate(R.layout.function_search_view, searchLayout3);
            // Forces left-to-right layout direction on the returned root, which is the search
            // layout itself.
            relativeLayout.setLayoutDirection(0);
            ((ImageView) relativeLayout.findViewById(R.id.blur_bg)).setImageDrawable(searchLayout3.getBlurBackground());
            searchLayout3.containerBg = (RelativeLayout) relativeLayout.findViewById(R.id.search_container_bg);
            searchLayout3.searchIcon = (AppCompatImageView) relativeLayout.findViewById(R.id.search_icon);
            searchLayout3.searchEditText = (SuggestedWordSearchEditText) relativeLayout.findViewById(R.id.search_edit_text);
            ((AppCompatImageView) relativeLayout.findViewById(R.id.search_back)).setOnClickListener(new BackClickListener(searchLayout3));
            searchLayout3.clearButton = (AppCompatImageView) relativeLayout.findViewById(R.id.search_clear);
            searchLayout3.clearButton.setOnClickListener(new ClearClickListener(searchLayout3));
            searchLayout3.enterButton = (AppCompatImageView) relativeLayout.findViewById(R.id.search_enter);
            searchLayout3.enterButton.setOnClickListener(new EnterClickListener(searchLayout3));
            searchLayout3.historyRecyclerView = (RecyclerView) relativeLayout.findViewById(R.id.history_rv);
        }
        // Runs last because it binds history only once historyRecyclerView is set.
        this.refreshHistory();
    }

    /**
     * Reads the typed text and reports the search click and its content every time, even when the
     * text is empty.
     */
    public final void onSearchSubmit() {
        String searchContent = ((SearchLayout) this.view).getSearchContent();
        this.model.reportClickSearch(this.context);
        this.model.reportSearchContent(true, searchContent, this.context);
        // TextUtils.isEmpty treats null and "" alike, so an empty query is still reported but
        // saves no history and opens nothing.
        if (!TextUtils.isEmpty(searchContent)) {
            // History is saved and the panel dismissed before the activity starts.
            this.model.saveUserHistory(searchContent);
            ((SearchLayout) this.view).dismiss();
            Context context2 = this.context;
            int i = SearchActivity.companionId;
            Intent intent = new Intent(context2, SearchActivity.class);
            // A new task, because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity receives the current search engine and the keyword as extras.
            intent.putExtra("search_engine", SearchEngineProvider.getSearchEngine());
            intent.putExtra("search_keyword", searchContent);
            context2.startActivity(intent);
        }
    }

    /**
     * Rebuilds historyItems from the model's display history over its default history, then shows
     * it in the layout's list.
     */
    public final void refreshHistory() {
        this.historyItems.clear();
        this.historyItems.addAll(this.model.getDisplayHistory(this.model.initDefaultHistory()));
        SearchView searchView = this.view;
        ArrayList<SearchWord> arrayList = this.historyItems;
        SearchLayout searchLayout = (SearchLayout) searchView;
        // Before initView there is no recycler view, and only historyItems is updated.
        if (searchLayout.historyRecyclerView != null) {
            SearchLayout.HistoryAdapter historyAdapter = searchLayout.historyAdapter;
            if (historyAdapter == null) {
                // On the first call, creates the adapter with an item click listener and fills it.
                // It then attaches a vertical LinearLayoutManager and the adapter.
                searchLayout.historyAdapter = searchLayout.new HistoryAdapter(new HistoryItemClickListener(searchLayout));
                searchLayout.historyAdapter.items.clear();
                searchLayout.historyAdapter.items.addAll(arrayList);
                searchLayout.historyAdapter.notifyDataSetChanged();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(searchLayout.getContext());
                searchLayout.historyRecyclerView.setLayoutManager(linearLayoutManager);
                searchLayout.historyRecyclerView.setAdapter(searchLayout.historyAdapter);
                return;
            }
            // Later calls reuse the adapter, replace its items and redraw the whole list.
            historyAdapter.items.clear();
            historyAdapter.items.addAll(arrayList);
            historyAdapter.notifyDataSetChanged();
        }
    }
}
