/*
 * Inflates board_menu, lays the entries out in a four-column grid and binds each cell to its
 * entry's title and click. The list is kept as passed, not copied, and is read on every bind.
 * Changes to it appear only after the adapter is notified.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.util.List;

import entry.MenuEntry;

/**
 * The keyboard menu: its entries in a grid, tap one to open it.
 */
public final class MenuView extends FrameLayout {
    public final List<MenuEntry> entries;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final EntryAdapter entryAdapter = new EntryAdapter();

    public MenuView(Context context, List<MenuEntry> entries) {
        super(context);
        this.entries = entries;
        LayoutInflater.from(context).inflate(R.layout.board_menu, this);
        recyclerView = findViewById(R.id.menu_entries);
        emptyView = findViewById(R.id.menu_empty);
        // With the six entries MenuController supplies, the grid shows a row of four and then a
        // row of two.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(entryAdapter);
    }

    /**
     * Drops the entry views kept for reuse while the menu is paused.
     */
    public void release() {
        recyclerView.getRecycledViewPool().clear();
    }

    public final class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public boolean loggedIn;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_entry, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuEntry entry = entries.get(position);
            ((TextView) holder.itemView).setText(entry.getTitle());
            // The listener is set again on every bind, so a recycled cell always triggers the
            // entry it now shows.
            holder.itemView.setOnClickListener(v -> entry.onClick());
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
