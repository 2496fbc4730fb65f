/*
 * Binds the rows of the font bar's RecyclerView. getItemViewType passes each item's own type
 * through, onCreateViewHolder picks the layout from that type, and convert fills the row according
 * to the item's class. The holders are bare ViewHolders, so convert casts itemView directly: the
 * root of the action layout must be an ImageView, and the root of the font layout a TextView.
 */
package zallerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.zallerio.model.ZalleRioBarActionItem;
import com.bralerix.zallerio.model.ZalleRioBarItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.panda.R;

import app.observer.ZalleRioManager;
import u1.QuickAdapter;
import v1.TypedItem;

/**
 * The cool-font bar's items: a font (5891) shows its preview, selected while it is the current
 * font; the action (6041) shows its icon.
 */
public final class ZalleRioBarAdapter extends QuickAdapter<TypedItem, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 6041 gets the action layout; every other type, an unknown one included, gets
        // the font layout.
        int layout = viewType == 6041 ? R.layout.item_cool_font_bar_action : R.layout.item_cool_font_bar;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass, which keeps no
        // view references.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, TypedItem item) {
        if (item instanceof ZalleRioBarActionItem) {
            ZalleRioBarActionItem action = (ZalleRioBarActionItem) item;
            ((ImageView) holder.itemView).setImageResource(action.getIconResId());
            holder.itemView.setBackgroundResource(action.getBgResId());
        } else if (item instanceof ZalleRioBarItem) {
            ZalleRioResouce font = ((ZalleRioBarItem) item).getZalleRioRes();
            ((TextView) holder.itemView).setText(font == null ? "" : font.getPreview());
            // A null font shows empty text and is never selected. Selection is worked out on every
            // bind by equals against the current font, so the bar must be rebound after the font
            // changes for the highlight to move.
            holder.itemView.setSelected(font != null && font.equals(ZalleRioManager.getInstance().getCurrentFont()));
        }
    }
}
