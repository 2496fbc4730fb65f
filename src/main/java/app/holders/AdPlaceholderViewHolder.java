/*
 * Row holder for an ad placeholder. Creator inflates ad_placeholder_item, wraps the root in an
 * AdPlaceholderBinding and builds the holder from that binding's root; the holder keeps no
 * reference to the binding.
 */
package app.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.util.Objects;

import databinding.AdPlaceholderBinding;

public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();


    public AdPlaceholderViewHolder(AdPlaceholderBinding binding) {
        super(binding.root);
    }

    public static final class Creator {

        public final AdPlaceholderViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches item views itself when it lays
            // them out.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            AdPlaceholderBinding binding = new AdPlaceholderBinding(view);
            return new AdPlaceholderViewHolder(binding);
        }
    }
}
