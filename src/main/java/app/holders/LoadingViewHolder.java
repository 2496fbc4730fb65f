/*
 * Row holder for a loading item. Creator inflates loading_item without attaching it, casts the
 * root to FrameLayout for LoadingBinding, and builds the holder from that binding's root. The cast
 * throws ClassCastException if the layout root is not a FrameLayout.
 */
package app.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.util.Objects;

import databinding.LoadingBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();

    public LoadingViewHolder(LoadingBinding binding) {
        super(binding.root);
    }

    public static final class Creator {

        public final LoadingViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            LoadingBinding binding = new LoadingBinding((FrameLayout) view);
            return new LoadingViewHolder(binding);
        }
    }
}
