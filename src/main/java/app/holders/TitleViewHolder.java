/*
 * Row holder for a section title. Creator inflates title_item, whose root must be a TextView, and
 * uses that one view as both binding arguments. bind writes the item's title and, for dark items,
 * switches to the primary text color.
 */
package app.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;
import com.bralerix.data.model.TitleItem;

import java.util.Objects;

import databinding.TitleBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public static final Creator creator = new Creator();

    public final TitleBinding binding;

    public TitleViewHolder(TitleBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /**
     * The text is set on every bind. The color is only set when getDark() is true; otherwise the
     * TextView keeps whatever color it already has.
     */
    public final void bind(TitleItem titleItem) {
        binding.titleView.setText(titleItem.getTitle());
        if (titleItem.getDark()) {
            binding.titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text_color));
        }
    }

    public static final class Creator {

        public final TitleViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false);
            Objects.requireNonNull(view, "rootView");
            TextView textView = (TextView) view;
            // The inflated root is itself the title view, so the same TextView fills both binding
            // slots.
            TitleBinding binding = new TitleBinding(textView, textView);
            return new TitleViewHolder(binding);
        }
    }
}
