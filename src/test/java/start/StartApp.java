/*
 * Starts the app as a launcher would and walks its first screens under Robolectric, printing the
 * visible text of each. The launcher activity comes from the package manager's launch intent. Its
 * looper is stepped one task at a time until it starts another activity, and the ad log lines
 * gathered while CloseHelper.logEnabled is on must show the app-open ad shown and closed. The main
 * screen is then built from the intent the splash started, its first tab's list is awaited, and
 * tab switching and back are checked. A second test removes the network and checks the splash's
 * toast and its move to the main screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.main.MainActivity;

import app.exitdialog.RedeemDialogFragment;
import app.theme.home.ThemeHomeFragment;
import app.theme.home.ThemeHomeFragment2;
import themes.ThemeServerRule;
import wallpaper.feed.WallpaperListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wk.CloseHelper;

/**
 * Starts the app as a launcher would: the Application, the manifest's launcher activity with its splash, then the main
 * screen with its lists loaded, online against the stand-in server. Also the README's start command: it prints what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public ThemeServerRule server = new ThemeServerRule();

    @Test
    public void launcherShowsSplashThenMainScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Logging under CloseHelper.logTag is on only while the splash runs, so ShadowLog holds
        // the ad callbacks read below.
        CloseHelper.logEnabled = true;
        // The activity class is loaded by name from the manifest's launch intent, so the test
        // follows whichever activity is declared as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Activity entry = controller.get();
        print("launcher " + entry.getClass().getSimpleName(), entry.getWindow().getDecorView());

        // Runs the main looper task by task, as the device would (the splash's app-open ad loads, shows and closes); a
        // finishing screen is taken down as the host does.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Intent next = null;
        // The loop stops as soon as the splash has started an activity, or after 100000 tasks. If
        // the cap is reached, next stays null and the assertion after the loop throws a
        // NullPointerException.
        for (int task = 0; task < 100000 && next == null; task++) {
            looper.runOneTask();
            // Robolectric does not destroy a finishing activity by itself, so the controller takes
            // it through pause, stop and destroy; the isDestroyed check keeps this from running
            // twice.
            if (entry.isFinishing() && !entry.isDestroyed()) {
                controller.pause().stop().destroy();
            }
            next = shadowOf(entry).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Any tasks still due are run before checking that the splash finishes and before reading
        // the log.
        looper.idle();
        assertTrue(entry.isFinishing());
        CloseHelper.logEnabled = false;
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CloseHelper.logTag)) {
            ads.add(item.msg);
        }
        assertTrue(ads.toString(), ads.containsAll(Arrays.asList("app_open onAdShowed", "app_open onAdClosed")));
        System.out.println("== splash: app_open ad shown and closed");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen opens on tab 0, whose fragment is tagged "tab0".
        assertEquals(0, main.currentTab);
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // The theme list sits in a child fragment that may not exist yet, so the wait checks for
        // the fragment before its items.
        ThemeServerRule.waitUntil(() -> feature(home) != null && !feature(home).adapter.items.isEmpty());
        print("main screen", main.getWindow().getDecorView());
        // Only ThemeItem entries are printed by name; other Item kinds in the list are skipped.
        for (Item item : feature(home).adapter.items) {
            if (item instanceof ThemeItem) {
                System.out.println("  theme " + ((ThemeItem) item).getTheme().getName());
            }
        }

        // the wallpaper tab shows the wallpaper feed; back shows the redeem dialog
        main.findViewById(com.ikeyboard.theme.panda.R.id.wallpaperIV).performClick();
        // Besides the click, tab 1 is selected directly, and its fragment tagged "tab1" must be
        // the wallpaper feed.
        main.selectTab(1, false);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof WallpaperListFragment);
        main.onBackPressed();
        // The idle lets the redeem dialog's fragment transaction run before it is looked up by its
        // "redeem" tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("redeem") instanceof RedeemDialogFragment);
        print("main screen, back pressed", main.getWindow().getDecorView());
    }

    @Test
    public void offlineSplashSaysSoAndMovesOn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // With no active network info, the app sees no connection when the splash starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertEquals(app.getString(com.ikeyboard.theme.panda.R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        // 3100 ms of looper time is enough for the offline splash to start MainActivity and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    /**
     * Returns the first ThemeHomeFragment2 among the home fragment's children, or null while none
     * has been added.
     */
    private static ThemeHomeFragment2 feature(ThemeHomeFragment home) {
        for (Object page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof ThemeHomeFragment2) {
                return (ThemeHomeFragment2) page;
            }
        }
        return null;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree, and
     * TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
