/*
 * Binds one exit_app_apps_item view: a RatioFrameLayout root and its previewIV image. inflate
 * builds the item against parent without attaching it, adds it to parent when asked, and passes it
 * to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.panda.R;

/** View binding of layout exit_app_apps_item. */
public final class ExitAppAppsItemBinding implements ViewBinding {
    public final RatioFrameLayout root;
    public final ImageView previewIV;

    public ExitAppAppsItemBinding(RatioFrameLayout root, ImageView previewIV) {
        this.root = root;
        this.previewIV = previewIV;
    }

    @Override
    public RatioFrameLayout getRoot() {
        return root;
    }

    public static ExitAppAppsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.exit_app_apps_item, parent, false);
        // Attaching happens only here, since inflate was told not to; attach true with a null
        // parent throws.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExitAppAppsItemBinding bind(View view) {
        // The root must be a RatioFrameLayout or the cast throws; previewIV is null if the id is
        // absent.
        return new ExitAppAppsItemBinding((RatioFrameLayout) view, view.findViewById(R.id.previewIV));
    }
}
