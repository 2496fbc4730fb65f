package holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

/** A cell of the effect picker: the effect's icon and its selection mark. */
public final class ButtonEffectViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final View selectedIndicator;

    public ButtonEffectViewHolder(View itemView) {
        super(itemView);
        // The cell layout needs the ids icon and selected_indicator, or these fields stay null.
        icon = itemView.findViewById(R.id.icon);
        selectedIndicator = itemView.findViewById(R.id.selected_indicator);
    }
}
