/*
 * RecyclerView adapter for the button-effect choices in the theme creator. selectedId marks the
 * chosen row. selectItem updates it, pushes the item to the creator activity's binding and preview
 * through the host editor's listener, and then rebinds every row. onBindViewHolder draws each
 * row's icon and selection indicator from that id. Row clicks go to a ButtonEffectClickListener
 * built with the item and its holder.
 */
package creator;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.panda.R;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonEffectItem;

import java.util.ArrayList;

import holders.ButtonEffectViewHolder;
import preview.PreviewHolder;

public final class ButtonEffectAdapter extends RecyclerView.Adapter {
    public editor.TortaRenEditor host;

    public ButtonEffectItem selectedItem;

    public ButtonEffectViewHolder selectedHolder;

    public final Object lock;

    /**
     * Starts as the constructor's position argument and afterwards holds an item id.
     */
    public int selectedId;

    public ArrayList items;

    public ButtonEffectAdapter(editor.TortaRenEditor host, int position) {
        this.lock = new Object();
        this.selectedItem = null;
        this.selectedHolder = null;
        this.items = new ArrayList<>();
        this.host = host;
        this.selectedId = position;
    }

    /**
     * With no editorListener, only the id changes and the rows rebind. Otherwise the listener must
     * be a CreatorActivityListener, because the cast throws ClassCastException for any other type.
     */
    public final void selectItem(ButtonEffectItem item) {
        this.selectedId = item.getId();
        editor.TortaRenEditor tortaRenEditor = this.host;
        editor.TortaRenEditor.EditorListener editorListener = tortaRenEditor.editorListener;
        if (editorListener != null) {
            CreatorActivityListener activityListener = (CreatorActivityListener) editorListener;
            TortaRenActivity tortaRenActivity = activityListener.activity;
            tortaRenActivity.binding.setButtonEffect(item);
            PreviewHolder previewHolder = tortaRenActivity.previewHolder;
            previewHolder.effectItem = item;
            // Type 0 items skip the preview restart, so choosing one only changes effectItem.
            if (item.getType() != 0) {
                if (previewHolder.previewView.getVisibility() != View.VISIBLE) {
                    previewHolder.showPreview();
                }
                previewHolder.previewState = 0;
                // Clearing pending messages first keeps a single delayed message in the queue, so
                // rapid selections restart the preview 200 ms after the last one instead of
                // stacking.
                previewHolder.handler.removeCallbacksAndMessages(null);
                previewHolder.handler.sendEmptyMessageDelayed(0, 200L);
            }
        }
        // A full rebind refreshes the indicator on both the old and the new selected row.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_button_effect_item, parent, false);
        ButtonEffectViewHolder ButtonEffectViewHolder = new ButtonEffectViewHolder(inflate);
        return ButtonEffectViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ButtonEffectViewHolder ButtonEffectViewHolder = (ButtonEffectViewHolder) viewHolder;
        ButtonEffectItem ButtonEffectItem = (ButtonEffectItem) this.items.get(position);
        // Selected when the id matches, or the "no effect" item while nothing is selected
        boolean isSelected;
        // Example: with selectedId -1, every type 0 row counts as selected; with selectedId 7,
        // only a row whose id is 7 does, whatever its type.
        if (ButtonEffectItem.getId() != this.selectedId && (this.selectedId >= 0 || ButtonEffectItem.getType() != 0)) {
            isSelected = false;
        }
        else {
            isSelected = true;
        }
        Context context = viewHolder.itemView.getContext();
        int type = ButtonEffectItem.getType();
        if (type == 0) {
            int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            ButtonEffectViewHolder.icon.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset);
            ButtonEffectViewHolder.icon.setImageResource(R.drawable.ic_diy_no_effects);
        }
        else {
            ButtonEffectViewHolder.icon.setColorFilter(null);
            // Padding is reset because a recycled holder may keep the dp_4 padding from a type 0
            // row.
            ButtonEffectViewHolder.icon.setPadding(0, 0, 0, 0);
            String previewIcon = ButtonEffectItem.getPreviewIcon();
            // A null or empty preview URL skips loading, leaving whatever image the holder showed
            // before.
            if (!TextUtils.isEmpty(previewIcon)) {
                Glide.with(context).load(Uri.parse(previewIcon)).into(ButtonEffectViewHolder.icon);
            }
        }
        // Type 100 rows never show the indicator, even when selected.
        if (!isSelected || type == 100) {
            ButtonEffectViewHolder.selectedIndicator.setVisibility(View.GONE);
        }
        else {
            ButtonEffectViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
        }
        ButtonEffectViewHolder.itemView.setOnClickListener(new ButtonEffectClickListener(this, ButtonEffectItem, ButtonEffectViewHolder));
    }
}
