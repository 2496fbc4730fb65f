/*
 * Gives a list screen its FrameLayout root, a RecyclerView and a loading view. inflate builds the
 * layout, optionally attaches it, and passes the root to the constructor. The constructor finds
 * both children by id, and a missing id leaves that field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of fragment_list: a list with a loading view over it. */
public final class ListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final View loadingView;

    public ListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        loadingView = rootView.findViewById(R.id.loading_view);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast requires the layout's root element to be a FrameLayout. Inflating unattached
        // keeps the returned view the layout root rather than the parent.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return new ListBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
