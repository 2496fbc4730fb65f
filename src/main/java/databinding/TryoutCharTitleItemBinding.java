/*
 * Holds the LinearLayout row of tryout_char_title_item and its two text views, so callers reach
 * them without repeated lookups. inflate builds the tree and hands it to bind, which casts the
 * root and looks each child up by id once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout tryout_char_title_item. */
public final class TryoutCharTitleItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvChatTime;
    public final TextView tvChatTitle;

    public TryoutCharTitleItemBinding(LinearLayout root, TextView tvChatTime, TextView tvChatTitle) {
        this.root = root;
        this.tvChatTime = tvChatTime;
        this.tvChatTitle = tvChatTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with attachToRoot false and added by hand, so parent must be non-null
     * when attach is true; a non-null parent also builds the root's layout params.
     */
    public static TryoutCharTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.tryout_char_title_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TryoutCharTitleItemBinding bind(View view) {
        // findViewById returns null for an absent id, so either text field can be null; a root
        // that is not a LinearLayout throws ClassCastException.
        return new TryoutCharTitleItemBinding((LinearLayout) view, view.findViewById(R.id.tvChatTime), view.findViewById(R.id.tvChatTitle));
    }
}
