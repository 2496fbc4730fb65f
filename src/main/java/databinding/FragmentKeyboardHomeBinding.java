/*
 * Holds the keyboard home screen's views, handed in ready-made by the caller: a CoordinatorLayout
 * root with an app bar, a KeyboardPreviewView, a RippleTextView, image views, a tab layout and a
 * ViewPager2. No lookup happens here; each constructor argument is stored in the field of the same
 * name.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/** View binding of layout fragment_keyboard_home (built by ThemeHomeFragment.createBinding). */
public final class FragmentKeyboardHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final KeyboardPreviewView KeyboardContainer;
    public final AppBarLayout appActionBar;
    public final AppCompatImageView app_more;
    public final RippleTextView applyV;
    public final AppCompatImageView bgIV;
    public final AppCompatImageView diyFloatAction;
    public final FrameLayout stripeView;
    public final TabLayout tabLayout;
    /**
     * A FrameLayout, unlike the Toolbar that ActivityAppSettingsBinding stores under the same
     * name.
     */
    public final FrameLayout toolBar;
    public final ViewPager2 viewPager2;

    /**
     * Eleven arguments in a fixed order. Three are AppCompatImageView and two are FrameLayout, so
     * a same-typed view in the wrong slot compiles and only misbehaves at run time.
     */
    public FragmentKeyboardHomeBinding(CoordinatorLayout root, KeyboardPreviewView KeyboardContainer, AppBarLayout appActionBar,
            AppCompatImageView app_more, RippleTextView applyV, AppCompatImageView bgIV, AppCompatImageView diyFloatAction,
            FrameLayout stripeView, TabLayout tabLayout, FrameLayout toolBar, ViewPager2 viewPager2) {
        this.root = root;
        this.KeyboardContainer = KeyboardContainer;
        this.appActionBar = appActionBar;
        this.app_more = app_more;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.diyFloatAction = diyFloatAction;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
