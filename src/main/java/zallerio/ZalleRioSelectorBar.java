/*
 * A keyboard board showing a bar of font styles to pick from. onCreateView inflates the bar and
 * wires its adapter, spacing and close button. loadItems then fills it with built-in fonts, added
 * fonts in reverse order and a trailing add action. onCreate loads the added fonts in the
 * background into coolFonts and requests a remote list, whose first five VIP entries updateList
 * merges in near the front. Clicking a font applies it and logs the choice, and clicking the add
 * action opens EntryActivity; isShowing throws until onCreateView has run.
 */
package zallerio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.model.ZalleRioBarActionItem;
import com.bralerix.zallerio.model.ZalleRioBarItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.entry.EntryActivity;

import board.BoardType;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ce.Board;


import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import util.DisplayUtils;






import app.observer.ZalleRioManager;

import u1.QuickAdapter;


import v1.TypedItem;

import w1.OnItemClickListener;

import app.keyboard.FlagStore;

public final class ZalleRioSelectorBar extends Board implements View.OnClickListener, OnItemClickListener {
    /**
     * Set by onCreateView; isShowing and onCreateView throw while it is still null.
     */
    public View selectorView;
    /**
     * Null until onCreateView; without it, loadItems and updateList change nothing on screen.
     */
    public ZalleRioBarAdapter adapter;
    /**
     * Added fonts from the background load started in onCreate; null until that load succeeds, and
     * still null after a failed one.
     */
    public List<ZalleRioResouce> coolFonts;

    /**
     * Called by ZalleRioListCallback with the bar to update; an empty list changes nothing.
     */
    public static final void updateList(ZalleRioSelectorBar bar, List list) {
        Objects.requireNonNull(bar);
        if (!list.isEmpty()) {
            QuickAdapter currentAdapter = bar.adapter;
            List items;
            // With no adapter, the merge runs on a fresh list that nothing displays.
            if (currentAdapter == null || (items = currentAdapter.data) == null) {
                items = new ArrayList<>();
            }

            // insert at index 1 when the add action is the third item, otherwise at index 2
            int insertIndex = 1;
            int size = items.size();
            // With fewer than two items the index equals the size, so new items go at the end;
            // e.g. [font, font, add] gives 1 and [font, font, font, add] gives 2.
            if (size >= 2) {
                TypedItem third = (TypedItem) CollectionsKt.getOrNull(items, 2);
                if (third == null || third.getItemType() != 6041) {
                    insertIndex = 2;
                }
            }
            else {
                insertIndex = size;
            }

            // Null fonts are dropped before the VIP test, which would otherwise dereference them.
            ArrayList nonNullFonts = new ArrayList<>();
            for (Object font : list) {
                if (font != null) {
                    nonNullFonts.add(font);
                }
            }

            ArrayList vipFonts = new ArrayList<>();
            for (Object font : nonNullFonts) {
                if (((ZalleRioResouce) font).isVip()) {
                    vipFonts.add(font);
                }
            }

            // At most five VIP fonts, in the order received, each wrapped as a type 5891 font item
            // like the ones loadItems builds.
            Iterable topVipFonts = CollectionsKt.take(vipFonts, 5);
            ArrayList barItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topVipFonts, 10));
            for (ZalleRioResouce resouce : (Iterable<ZalleRioResouce>) topVipFonts) {
                barItems.add(new ZalleRioBarItem(5891, resouce));
            }

            if (insertIndex >= 0 && !barItems.isEmpty()) {
                // Existing entries equal to a new item are removed first, so each such item ends
                // up only at the insert position.
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    if (CollectionsKt.contains(barItems, iterator.next())) {
                        iterator.remove();
                    }
                }

                // Removals can shrink the list below insertIndex, so the index is capped; e.g.
                // [v1, v2] with both sent again gives index 2 but size 0, so the items go in at 0.
                items.addAll(Math.min(insertIndex, items.size()), barItems);
                ZalleRioBarAdapter barAdapter = bar.adapter;
                if (barAdapter != null) {
                    List<TypedItem> data = barAdapter.data;
                    if (items != data) {
                        data.clear();
                        if (!items.isEmpty()) {
                            barAdapter.data.addAll(items);
                        }
                    }
                    else if (!items.isEmpty()) {
                        // Same list: it is copied first, since clearing the adapter's list would
                        // also empty items.
                        ArrayList copy = new ArrayList<>(items);
                        barAdapter.data.clear();
                        barAdapter.data.addAll(copy);
                    }
                    else {
                        barAdapter.data.clear();
                    }

                    // Full refresh, because items may have moved as well as been added.
                    barAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onItemClick(QuickAdapter<?, ?> quickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getOrNull turns a position outside the data into a no-op instead of an exception.
        Object item = CollectionsKt.getOrNull(quickAdapter.data, position);
        if (item == null) {
            return;
        }

        Context context = view.getContext();
        boolean isActionItem = item instanceof ZalleRioBarActionItem;
        ZalleRioBarItem barItem = null;
        // Reported as font_type: 0 for the "Default" preview, 2 for a non-VIP font, 1 otherwise,
        // and 0 when the item has no font.
        int fontType = 1;
        if (isActionItem) {
            // Only the add action (type 6041) reacts; other action types are ignored.
            if (((ZalleRioBarActionItem) item).getViewType() == 6041) {
                // Opens EntryActivity marked as coming from this bar, then shows the font selector
                // bar through AppUtils, closes the menu board and logs an add event.
                Intent intent = new Intent(context, EntryActivity.class);
                intent.putExtra("key_source", "kb_cool_font_recom");
                intent.setClass(context, EntryActivity.class);
                intent.putExtra("from_zallerio", true);
                intent.addFlags(0x14000000);
                context.startActivity(intent);
                AppUtils.showFontSelectorBar();
                FlagStore.closeBoard(BoardType.BOARD_MENU);
                LatinIME.j.hideWindow();
                AppEventLogger.logEvent("kb_zallerio", "add", "event", null);
            }
        }
        else {
            boolean isBarItem = item instanceof ZalleRioBarItem;
            if (isBarItem) {
                if (isBarItem) {
                    barItem = (ZalleRioBarItem) item;
                }

                if (barItem == null) {
                    return;
                }

                ZalleRioResouce zalleRioRes = barItem.getZalleRioRes();
                int reportedType = 0;
                if (zalleRioRes != null) {
                    // A non-default font missing from coolFonts is marked added and saved; while
                    // coolFonts is still null, nothing is saved.
                    if (!Intrinsics.areEqual(zalleRioRes.getPreview(), "Default")) {
                        List<ZalleRioResouce> fonts = this.coolFonts;
                        if (fonts != null && !fonts.contains(zalleRioRes)) {
                            zalleRioRes.setAdded(true);
                            ZalleRioManager.getInstance().addAddedFont(zalleRioRes);
                        }
                    }

                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The adapter is redrawn only when the manager reports that the style was
                    // applied.
                    if (ZalleRioManager.getInstance().applyZalleRioStyle(context, zalleRioRes, 1)) {
                        ZalleRioBarAdapter barAdapter = this.adapter;
                        if (barAdapter != null) {
                            barAdapter.notifyDataSetChanged();
                        }
                    }

                    if (Intrinsics.areEqual(zalleRioRes.getPreview(), "Default")) {
                        fontType = 0;
                    }
                    else if (!zalleRioRes.isVip()) {
                        fontType = 2;
                    }

                    reportedType = fontType;
                }

                // The click is logged even when the item has no font, with font_type 0.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppEventLogger.Extra extra = new AppEventLogger.Extra();
                extra.put("font_type", String.valueOf(reportedType));
                AppEventLogger.logEvent("kb_zallerio", "click", "item", extra);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate(Intent intent) {
        // Both loads start here: the added fonts for the click handler, and the remote font list
        // for updateList.
        Scheduler ioScheduler = Schedulers.io();
        // ZalleRioLookup ignores the empty string that starts the chain and returns the added
        // fonts.
        ZalleRioLookup lookup = ZalleRioLookup.INSTANCE;
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public final void onSuccess(Object o) {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "t");
                // Stored even when the bar is hidden, after which the observer is disposed;
                // isShowing throws if onCreateView has not yet run.
                ZalleRioSelectorBar.this.coolFonts = list;
                if (!isShowing()) {
                    dispose();
                }
            }

            @Override
            public final void onError(Throwable e) {
                // Failures are ignored, which leaves coolFonts null.
                Intrinsics.checkNotNullParameter(e, "e");
            }
        };

        // load the added fonts in the background and deliver them on the main thread
        Single.just("").subscribeOn(ioScheduler).map(lookup).observeOn(mainScheduler).subscribe(observer);

        // The callback holds this bar and merges the response through updateList.
        RequestManager.getInstance().getApi().getCoolFonts("1").enqueue(new ZalleRioListCallback(this));
    }

    @SuppressLint("all")
    @Override
    public final View onCreateView(ViewGroup parent) {
        // Inflated from FlagStore's context without attaching, so the caller must add the returned
        // view.
        Context context = FlagStore.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cool_font_selector_bar, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026ector_bar, parent, false)");
        this.selectorView = view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        View selectorView = this.selectorView;
        if (selectorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
            throw null;
        }

        ((AppCompatImageView) selectorView.findViewById(R.id.iv_close_selector_bar)).setOnClickListener(this);
        // The adapter has to exist before loadItems runs; otherwise the items are built and
        // dropped.
        ZalleRioBarAdapter barAdapter = new ZalleRioBarAdapter();
        barAdapter.itemClickListener = this;
        this.adapter = barAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        // The first item gets 8 dp outside and 4 dp inside, the last is mirrored, and middle items
        // get 4 dp on each side, so neighbours sit 4 + 4 = 8 dp apart, the same as the ends.
        int outerSpacing = DisplayUtils.dpToPx(context, 8.0f);
        int innerSpacing = DisplayUtils.dpToPx(context, 4.0f);
        Rect firstOffset = new Rect(outerSpacing, 0, innerSpacing, 0);
        Rect lastOffset = new Rect(innerSpacing, 0, outerSpacing, 0);
        Rect middleOffset = new Rect(innerSpacing, 0, innerSpacing, 0);
        recyclerView.addItemDecoration(new ZalleRioItemDecoration(firstOffset, lastOffset, middleOffset));
        try {
            this.loadItems();
        }
        catch (Exception ignored) {
            // the bar is still shown without its items
        }

        View result = this.selectorView;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
            throw null;
        }

        return result;
    }

    /**
     * Appends the starting bar contents: built-in fonts in array order, then added fonts not among
     * the built-ins in reverse of the manager's order, then the add action last.
     */
    public final void loadItems() {
        ArrayList items = new ArrayList<>();
        ZalleRioResouce[] builtinFonts = ZalleRioManager.getInstance().builtinFonts;
        List builtinList;
        // A missing built-in array counts as empty.
        if (builtinFonts != null) {
            builtinList = ArraysKt.asList(builtinFonts);
        }
        else {
            builtinList = CollectionsKt.emptyList();
        }

        List addedFonts = ZalleRioManager.getInstance().getAddedFonts();
        // A copy, so the removals below leave the manager's list untouched.
        ArrayList newAddedList = new ArrayList<>(addedFonts == null ? CollectionsKt.emptyList() : addedFonts);
        Iterator iterator = newAddedList.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "newAddedList.iterator()");
        while (iterator.hasNext()) {
            // Fonts equal to a built-in are dropped, so each font appears once.
            if (builtinList.contains((ZalleRioResouce) iterator.next())) {
                iterator.remove();
            }
        }

        Iterator builtinIterator = builtinList.iterator();
        while (builtinIterator.hasNext()) {
            ZalleRioResouce resouce = (ZalleRioResouce) builtinIterator.next();
            ZalleRioBarItem item = null;
            if (resouce != null) {
                item = new ZalleRioBarItem(5891, resouce);
            }

            if (item != null) {
                items.add(item);
            }
        }

        Collections.reverse(newAddedList);
        for (ZalleRioResouce resouce : (ArrayList<ZalleRioResouce>) newAddedList) {
            ZalleRioBarItem item;
            if (resouce == null) {
                item = null;
            }
            else {
                item = new ZalleRioBarItem(5891, resouce);
            }

            if (item != null) {
                items.add(item);
            }
        }

        // Type 6041 at the end is the item updateList looks for at index 2; e.g. two built-ins and
        // no added fonts put it there.
        ZalleRioBarActionItem actionItem = new ZalleRioBarActionItem(6041);
        actionItem.setBgColor(false);
        actionItem.setIconResId(R.drawable.ic_kb_menu_add);
        actionItem.setBgResId(R.drawable.img_menu_zallerio_action_bg);
        items.add(actionItem);
        ZalleRioBarAdapter barAdapter = this.adapter;
        if (barAdapter != null) {
            barAdapter.data.addAll(items);
            // Appends rather than replaces; e.g. six items added to an empty list notify an insert
            // of 6 at position 0, then, because the list holds only these items, a full refresh.
            barAdapter.notifyItemRangeInserted(barAdapter.data.size() - items.size() + 0, items.size());
            int size = items.size();
            if (barAdapter.data.size() == size) {
                barAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean isShowing() {
        View selectorView = this.selectorView;
        if (selectorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectorView");
            throw null;
        }

        // View.isShown is true only when this view and all of its ancestors are visible.
        return selectorView.isShown();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onClick(View view) {
        Integer id;
        if (view != null) {
            id = view.getId();
        }
        else {
            id = null;
        }

        // The view may be null; only the close button closes this bar's board, and other ids are
        // ignored.
        if (id != null && id.intValue() == R.id.iv_close_selector_bar) {
            FlagStore.closeBoard(BoardType.EXTRA_COOL_FONT_SELECTOR_BAR);
        }
    }
}
