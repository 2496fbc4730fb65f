/*
 * Runs the home screen's four tabs over one fragment container. Each tab view shares a
 * ClickHandler, and selectTab keeps one fragment per tab, tagged "tab" plus its index. That
 * fragment is created on first use and afterwards only shown or hidden, so its state lasts while
 * the screen lives. Launch extras can open the extras tab on a chosen inner page. Back opens the
 * redeem dialog instead of closing. Subclass hooks let child pages mark the store tab or disable
 * the whole tab bar.
 */
package com.bralerix.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.ikeyboard.theme.panda.R;

import java.util.HashMap;
import java.util.Map;

import app.exitdialog.RedeemDialogFragment;
import app.keyboard.board.ClickHandler;
import app.evberen.EvbeRenFragment;
import app.evberen.HomeStoreFragment;
import app.theme.home.ThemeHomeFragment;
import downloads.DownloadsActivity;
import wallpaper.feed.WallpaperListFragment;

/**
 * The main screen: tabs keyboard (0), wallpaper (1), more_keyboard (2) and more apps (3) over one fragment container.
 */
public final class MainActivity extends NavigationActivityNew {
    /** Tabs clicked at least once, so that tab_click is logged once per tab. */
    public final Map<Integer, Boolean> tabClicked = new HashMap<>();
    /**
     * Starts at -1 so the first selectTab never matches the current tab.
     */
    public int currentTab = -1;
    private View[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Array position is the tab index used by selectTab: keyboard 0, wallpaper 1, theme 2,
        // apps 3.
        tabViews = new View[]{findViewById(R.id.keyboardIV), findViewById(R.id.wallpaperIV),
                findViewById(R.id.themeIV), findViewById(R.id.myAppIV)};
        for (View tab : tabViews) {
            tab.setOnClickListener(new ClickHandler(this, 4));
        }
        boolean extras = getIntent().getBooleanExtra("from_zallerio", false)
                || getIntent().getBooleanExtra("EMOTICONS", false);
        // Forced, so the first tab is always built; either extra opens the extras tab (2) instead
        // of the first one.
        selectTab(extras ? 2 : 0, true);
        if (extras) {
            // The extras pager opens on the cool-font page, or on the text faces.
            ((EvbeRenFragment) getSupportFragmentManager().findFragmentByTag("tab2"))
                    .selectTabLater(getIntent().getBooleanExtra("from_zallerio", false) ? 2 : 4);
        }
        // The downloads screen (saved wallpapers), above this one.
        findViewById(R.id.downloadsTV).setOnClickListener(v -> startActivity(new Intent(this, DownloadsActivity.class)));
    }

    /** Shows the tab's page, created once and kept (hidden) while the screen lives. */
    public void selectTab(int index, boolean force) {
        // Repeat clicks on the open tab do nothing unless force is set.
        if (index == currentTab && !force) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
        String tag = "tab" + index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every page in the main container except the target one; fragments in other
        // containers are left alone.
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            if (shown.getId() == R.id.main_container && !tag.equals(shown.getTag())) {
                transaction.hide(shown);
            }
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        if (page != null) {
            transaction.show(page);
        } else if ((page = createPage(index)) != null) {
            transaction.add(R.id.main_container, page, tag);
        }
        // Committed at once so the page can be found by tag right after, as onCreate does.
        transaction.commitNow();
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new ThemeHomeFragment();
            case 1:
                return new WallpaperListFragment();
            case 2:
                EvbeRenFragment extras = new EvbeRenFragment();
                Bundle args = new Bundle();
                // Passes the launch "key_source" through; it is null when the screen was opened
                // without it.
                args.putString("key_source", getIntent().getStringExtra("key_source"));
                extras.setArguments(args);
                return extras;
            case 3:
                return new HomeStoreFragment();
            default:
                return null;
        }
    }

    /** Back shows the redeem dialog; back there asks before the app closes (HomeExitKeyListener). */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly.
        new RedeemDialogFragment().showDialog(getSupportFragmentManager(), "redeem");
    }

    @Override
    public void onStoreTabSelected(boolean selected) {
        // Only changes the highlight of tab 2; no page is switched.
        tabViews[2].setSelected(selected);
    }

    @Override
    public void setTabBarEnabled(boolean enabled) {
        // Enables or disables all four tab views together.
        for (View tab : tabViews) {
            tab.setEnabled(enabled);
        }
    }
}
