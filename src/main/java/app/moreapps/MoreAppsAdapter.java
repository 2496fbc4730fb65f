/*
 * Shows a list of theme items in a RecyclerView. Each row is inflated from the more_apps_item
 * layout, wrapped in a ThemeItemViewHolder and filled from themes at its position. The click
 * callback given to the constructor is handed to every holder, which calls it with the item bound
 * to the clicked row. Callers fill themes directly and must notify the adapter afterwards, as
 * ThemeListAdapter does.
 */
package app.moreapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.ThemeItem;

import java.util.ArrayList;

import databinding.ThemeItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MoreAppsAdapter extends RecyclerView.Adapter<ThemeViewHolder> {

    /**
     * Passed unchanged to every holder this adapter creates; the holder invokes it with its bound
     * item when its row is clicked.
     */
    public final Function1<? super ThemeItem, Unit> itemClick;
    /**
     * Backing list read by position; because it is public and mutable, whoever changes it must
     * also call a notify method so RecyclerView re-reads the count and rows.
     */
    public final ArrayList<ThemeItem> themes = new ArrayList<>();

    public MoreAppsAdapter(Function1<? super ThemeItem, Unit> itemClick) {
        this.itemClick = itemClick;
    }


    @Override
    public final void onBindViewHolder(ThemeViewHolder holder, int position) {
        ThemeItem item = themes.get(position);
        holder.bind(item);
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeItemViewHolder.Companion companion = ThemeItemViewHolder.Companion;
        Function1<? super ThemeItem, Unit> itemClick = this.itemClick;
        // inflate the view
        View inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item, parent, false);
        // i holds the ID currently being looked up, so that if a lookup fails the exception below
        // names the missing view.
        int i = R.id.nameTV;
        TextView textView = ViewBindings.findChildViewById(inflater, R.id.nameTV);
        if (textView != null) {
            i = R.id.previewIV;
            ImageView imageView = ViewBindings.findChildViewById(inflater, R.id.previewIV);
            if (imageView != null) {
                // The inflated root is cast to FrameLayout, so the layout's root element must be
                // one.
                ThemeItemBinding themeItemBinding = new ThemeItemBinding((FrameLayout) inflater, textView, imageView);
                return new ThemeItemViewHolder(themeItemBinding, itemClick);
            }
        }
        // Reached only when nameTV or previewIV is absent; i then holds the first missing ID, e.g.
        // nameTV's ID if the text view was not found.
        String resourceName = inflater.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
