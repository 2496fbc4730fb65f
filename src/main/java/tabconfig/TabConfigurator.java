/*
 * Configures each home tab as TabLayoutMediator attaches it: the tab gets a title view built from
 * the pager adapter's title at the tab's position, and the tab's view gets the fragment's
 * delayedAction as its click listener. target is cast to ThemeHomeFragment on every call, so any
 * other target fails with a ClassCastException.
 */
package tabconfig;

import android.view.View;

import com.google.android.exoplayer2.ui.IndexedAction;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.theme.home.ThemeHomeFragment;
import homepager.HomePagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import tabs.TabTitleViews;

/**
 * Tab set-up of the home pager (the app branch of transport/cct/MultiCallback.onConfigureTab):
 * mode 14 gives ThemeHomeFragment's tabs their title views and its click action.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int mode;
    public final Object target;

    public TabConfigurator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        ThemeHomeFragment themeHomeFragment = (ThemeHomeFragment) this.target;
        Intrinsics.checkNotNullParameter(themeHomeFragment, "this$0");
        HomePagerAdapter homePagerAdapter = themeHomeFragment.homePagerAdapter;
        if (homePagerAdapter != null) {
            CharSequence charSequence = (CharSequence) homePagerAdapter.titles.get(i);
            IndexedAction onClick = themeHomeFragment.delayedAction;
            // Kotlin null checks: a null title or delayedAction throws at once, naming the
            // parameter.
            Intrinsics.checkNotNullParameter(charSequence, "content");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            tab.setCustomView(TabTitleViews.createTabView(themeHomeFragment.requireActivity(), charSequence));
            // tab.view can be null, so the click listener is set only when it exists.
            View view = tab.view;
            if (view != null) {
                view.setOnClickListener(onClick);
            }
            return;
        }
        // Without the adapter this throws Kotlin's uninitialized-property exception naming
        // homePagerAdapter; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
        throw null;
    }
}
