package com.bralerix.ikeyboarduirestruct;

import com.bralerix.ui.BaseActivity;

/**
 * A screen with the bottom tab bar that the store pages talk to; MainActivity is the one the app opens.
 */
public abstract class NavigationActivityNew extends BaseActivity {
    /** A store page became visible (true) in this screen's pager. */
    public abstract void onStoreTabSelected(boolean selected);

    /**
     * Enables or disables the bottom tab bar; each subclass decides how.
     */
    public abstract void setTabBarEnabled(boolean enabled);
}
