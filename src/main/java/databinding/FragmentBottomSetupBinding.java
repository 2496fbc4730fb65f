/*
 * Collects the setup sheet's views from one FrameLayout root: two step rows, each with a label and
 * a finish icon, plus an ad container, a blocking view and the theme name text. inflate is the
 * only way to build it, since the constructor is private and there is no bind method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout fragment_bottom_setup (the keyboard setup sheet, ThemeSetupFragment). */
public final class FragmentBottomSetupBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final View blocking;
    public final AppCompatImageView ivStep1Finish;
    public final AppCompatImageView ivStep2Finish;
    public final LinearLayout llStep1;
    public final LinearLayout llStep2;
    public final AppCompatTextView step1;
    public final AppCompatTextView step2;
    public final AppCompatTextView tvThemeName;

    /**
     * Each id is looked up once under root; an absent id leaves that field null instead of failing
     * here.
     */
    private FragmentBottomSetupBinding(FrameLayout root) {
        this.root = root;
        adContainer = root.findViewById(R.id.adContainer);
        blocking = root.findViewById(R.id.blocking);
        ivStep1Finish = root.findViewById(R.id.ivStep1Finish);
        ivStep2Finish = root.findViewById(R.id.ivStep2Finish);
        llStep1 = root.findViewById(R.id.llStep1);
        llStep2 = root.findViewById(R.id.llStep2);
        step1 = root.findViewById(R.id.step1);
        step2 = root.findViewById(R.id.step2);
        tvThemeName = root.findViewById(R.id.tvThemeName);
    }

    public static FragmentBottomSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_setup, parent, false);
        // inflate passed attachToRoot false, so the sheet is attached only here; attachToParent
        // true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new FragmentBottomSetupBinding((FrameLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
