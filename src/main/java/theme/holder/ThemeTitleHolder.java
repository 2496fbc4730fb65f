package theme.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media.R;

/**
 * Holds the title, add and delete views of one theme-list row; the IDs come from three different R
 * classes.
 */
public final class ThemeTitleHolder extends r8.BaseViewHolder {
    public AppCompatTextView titleView;
    public AppCompatTextView addView;
    public AppCompatImageView deleteView;


    public ThemeTitleHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks the ID, and the fields are then left
        // null.
        titleView = itemView.findViewById(R.id.title);
        addView = itemView.findViewById(com.applovin.sdk.R.id.add);
        deleteView = itemView.findViewById(com.ikeyboard.theme.panda.R.id.iv_del);
    }
}
