package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import app.moreapps.MoreAppsAdapter;
import databinding.CustomizeListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The customize row of the theme grid: a horizontal list of theme cells; a tap hands the cell's theme to itemClick.
 */
public final class CustomizeViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final CustomizeListBinding binding;
    public final MoreAppsAdapter adapter;

    public static final class Companion {
    }

    /**
     * Each holder builds its own MoreAppsAdapter around itemClick and gives the list a horizontal,
     * non-reversed layout manager.
     */
    public CustomizeViewHolder(CustomizeListBinding binding, Function1<ThemeItem, Unit> itemClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.adapter = new MoreAppsAdapter(itemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }
}
