/*
 * Binds the views of the DIY theme save layout. inflate builds the layout with no parent, and the
 * constructor looks up each child by id once, so callers reach the views as fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of activity_diy_theme_save (the maker's save screen). */
public final class DiyThemeSaveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View preview;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final View bgAdView;
    public final AppCompatTextView tvAdUnlock;
    public final ProgressBar loadingIV;

    /**
     * Each findViewById returns null when the layout has no view with that id, and the fields are
     * stored as found.
     */
    public DiyThemeSaveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        preview = rootView.findViewById(R.id.preview);
        tvDiyThemeSaveApply = rootView.findViewById(R.id.tv_diy_theme_save_apply);
        bgAdView = rootView.findViewById(R.id.bg_ad_view);
        tvAdUnlock = rootView.findViewById(R.id.tv_ad_unlock);
        loadingIV = rootView.findViewById(R.id.loading_iv);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout. Because there is no parent, the
        // root's own layout attributes get no parent params.
        return new DiyThemeSaveBinding((LinearLayout) inflater.inflate(R.layout.activity_diy_theme_save, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
