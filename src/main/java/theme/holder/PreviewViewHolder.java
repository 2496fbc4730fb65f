/*
 * Looks up the preview text, action background, action icon and select icon views once, when the
 * row holder is created, so binding code can reuse the final fields instead of searching the row
 * again.
 */
package theme.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final TextView previewText;
    public final ImageView actionBackground;
    public final ImageView actionIcon;
    public final ImageView selectIcon;

    public PreviewViewHolder(@NonNull View itemView) {
        super(itemView);

        previewText = itemView.findViewById(R.id.tvPreview);
        actionBackground = itemView.findViewById(R.id.ivActionBg);
        actionIcon = itemView.findViewById(R.id.ivAction);
        selectIcon = itemView.findViewById(R.id.ivSelect);
    }
}
