/*
 * Binds an ad row: an outer FrameLayout holding an inner adContainer frame. inflate creates it
 * unattached, adds it to the parent when asked, and calls bind. bind casts the root and finds the
 * container by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout tryout_char_ad_item. */
public final class TryoutCharAdItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;

    public TryoutCharAdItemBinding(FrameLayout root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TryoutCharAdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot false makes inflate return the layout root that bind casts. attach true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.tryout_char_ad_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TryoutCharAdItemBinding bind(View view) {
        // Only the container is looked up. A root that is not a FrameLayout fails the cast, and a
        // missing id leaves adContainer null.
        return new TryoutCharAdItemBinding((FrameLayout) view, view.findViewById(R.id.adContainer));
    }
}
