/*
 * Reacts to the home app bar's scroll. While the fragment is at least STARTED, it stores the
 * absolute offset in the fragment's verticalOffset and picks one of three looks. Fully collapsed
 * pauses the keyboard preview and paints the tab strip and pager in neonColor. Fully expanded
 * restores expandedBackground and expandedColor and resumes the preview. Anything in between fades
 * the toolbar toward black. It reads colors and a drawable that ThemeHomeFragment.setupViews
 * stores before it registers this listener.
 */
package app.theme.home;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentKeyboardHomeBinding;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The fragment whose binding and cached colors are read and whose verticalOffset is written on
     * every accepted callback.
     */
    public final ThemeHomeFragment home;
    public AppBarOffsetListener(ThemeHomeFragment home) {
        this.home = home;
    }
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ThemeHomeFragment fragment = this.home;
        ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
        ThemeHomeFragment homeFragment = fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Lifecycle lifecycle = homeFragment.getLifecycle();
        // Callbacks that arrive before start or after stop are dropped, so views are not restyled
        // and the preview is not paused or resumed while the fragment is off screen.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // AppBarLayout reports offsets from 0 (expanded) down to minus the total scroll range
            // (collapsed), so the absolute value counts pixels scrolled.
            homeFragment.verticalOffset = Math.abs(offset);
            FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
            Intrinsics.checkNotNull(binding);
            int distanceToTop = binding.appActionBar.getTotalScrollRange();
            // When the bar is fully collapsed the preview is out of view, so it is paused. A
            // scroll range of 0 also lands here, which keeps the division below from ever seeing
            // zero.
            if (homeFragment.verticalOffset == distanceToTop) {
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.KeyboardContainer.pause();
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tabLayout.setBackgroundColor(homeFragment.neonColor);
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.viewPager2.setBackgroundColor(homeFragment.neonColor);
            } else if (offset == 0) {
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.tabLayout.setBackground(homeFragment.expandedBackground);
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.viewPager2.setBackgroundColor(homeFragment.expandedColor);
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.KeyboardContainer.resume();
            } else {
                // Scroll progress is mapped to alpha 0..255. For example, 150 px scrolled of a 300
                // px range gives 150*255/300 = 127, a half-transparent black toolbar.
                int scrollPerc = homeFragment.verticalOffset * 255 / distanceToTop;
                int red = 0;
                int green = 0;
                int blue = 0;
                int color = Color.argb(scrollPerc, red, green, blue);
                binding = (FragmentKeyboardHomeBinding) homeFragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.toolBar.setBackgroundColor(color);
            }
        }
    }
}
