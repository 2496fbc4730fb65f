/*
 * Copies the clipboard manager's items into a local sorted list and binds them into a vertical
 * list. It also shows their count and an empty-state text. Tapping an item commits its text to the
 * current editor through LatinIME.j. The clear button only posts EventMsg 38 on the default
 * EventBus and does not change this list. The shown items therefore change only when other code
 * edits the list and calls refresh and the adapter.
 */
package panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.app.ClipBoardItem;
import com.ikeyboard.theme.panda.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import clipboard.ClipboardManager2;
import event.EventMsg;

/**
 * The clipboard popup's content: the saved items (tap one to type it), their count and a clear
 * button (EventMsg 38).
 */
public final class ClipboardPanelView {
    public final ClipboardManager2 clipboardManager;
    public final ArrayList<ClipBoardItem> items = new ArrayList<>();
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final TextView countText;
    public final View emptyView;

    public ClipboardPanelView(Context context, View root) {
        clipboardManager = ClipboardManager2.getInstance();
        // A snapshot: later changes in the clipboard manager do not appear in this list.
        items.addAll(clipboardManager.getItems());
        // Sorts by ClipBoardItem's natural ordering, so the shown order follows its compareTo
        // rather than the manager's order.
        Collections.sort(items);
        countText = root.findViewById(R.id.tv_clipboard_count);
        emptyView = root.findViewById(R.id.tv_clipboard_empty);
        root.findViewById(R.id.iv_clipboard_clear).setOnClickListener(
                v -> EventBus.getDefault().post(new EventMsg(38, null)));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipboard, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String text = items.get(position).text;
                ((TextView) holder.itemView).setText(text);
                holder.itemView.setOnClickListener(v -> {
                    // Guards against having no keyboard service or no bound editor; in either case
                    // the tap does nothing.
                    if (LatinIME.j != null && LatinIME.j.getCurrentInputConnection() != null) {
                        // A newCursorPosition of 1 leaves the cursor just after the inserted text.
                        LatinIME.j.getCurrentInputConnection().commitText(text, 1);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        RecyclerView list = root.findViewById(R.id.rv_clipboard);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Must run after countText and emptyView are assigned, since refresh reads both.
        refresh();
    }

    /**
     * Shows the item count, and the empty text when there are none.
     */
    public void refresh() {
        // The item count fills the clipboard_count string; for example, three saved items put 3
        // into it.
        countText.setText(countText.getResources().getString(R.string.clipboard_count, items.size()));
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
