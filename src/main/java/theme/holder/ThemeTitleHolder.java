/*
 * Finds its three child views by id once in the constructor; the fields are not final, so other
 * code may reassign them.
 */
package theme.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ikeyboard.theme.panda.R;

import recycler.BaseViewHolder;

/**
 * Holds the title, add and delete views of one theme-list row.
 */
public final class ThemeTitleHolder extends BaseViewHolder {
    public AppCompatTextView titleView;
    public AppCompatTextView addView;
    public AppCompatImageView deleteView;


    public ThemeTitleHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the row lacks that id, leaving the field null.
        titleView = itemView.findViewById(R.id.title);
        addView = itemView.findViewById(R.id.add);
        deleteView = itemView.findViewById(R.id.iv_del);
    }
}
