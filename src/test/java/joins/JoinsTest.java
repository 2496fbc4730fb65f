/*
 * Robolectric tests for work joined to its host component. AdMob paid events from rewarded,
 * rewarded-interstitial and native ads are logged as revenue. The home fragment's tabs show titles
 * matching the pager adapter and select on tap. The app start's deferred work registers installed
 * theme apps and keeps PackageRegistry current as packages are added and removed. Main-looper time
 * is advanced with idleFor to pass the start's delay, and a polling loop waits for registration
 * that finishes off the main thread.
 */
package joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bralerix.ui.main.MainActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import admob.AdMobNativeAd;
import ads.RewardedAdWrapper;
import ads.RewardedInterstitialAdWrapper;
import ads.callback.AdCallback;
import adunit.AdUnit;
import app.theme.home.ThemeHomeFragment;
import databinding.FragmentKeyboardHomeBinding;
import registry.PackageRegistry;

/** Jobs joined to their hosts: paid ad events, the home tab titles, the start's installed-theme scan. */
@RunWith(RobolectricTestRunner.class)
public class JoinsTest {
    @After
    public void tearDown() {
        // The static paid values are cleared so ads in later tests report no paid event.
        RewardedAd.paidValue = null;
        RewardedInterstitialAd.paidValue = null;
        NativeAd.paidValue = null;
    }

    @Test
    public void admobPaidEventsAreReportedAsAdRevenue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdValue is given in micro units, so 12_500 micros is 0.0125 EUR, the ad_revenue each log
        // must show.
        AdValue value = new AdValue(12_500L, "EUR");
        RewardedAd.paidValue = value;
        RewardedInterstitialAd.paidValue = value;
        NativeAd.paidValue = value;
        // One unit is shared by all three ads; its id gma-rewarded is what ad_unit_id must carry.
        AdUnit unit = new AdUnit("general_rewarded", "admob", "gma-rewarded", AdUnit.REWARDED, 1, 1, false);
        // Ignores every callback, since only the revenue log is checked.
        AdCallback none = new AdCallback() {
            public void onAdLoaded() { }
            public void onAdFailedToShow(String errorMsg) { }
            public void onAdShowed() { }
            public void onAdClosed() { }
        };
        // Clears the log so exactly the three reports below are counted.
        ShadowLog.clear();
        new RewardedAdWrapper(new RewardedAd(), "general_rewarded", unit).show(activity, none);
        new RewardedInterstitialAdWrapper(new RewardedInterstitialAd(), "unlock_rewarded", unit).show(activity, none);
        new AdMobNativeAd(new NativeAd(), "native4", unit).show(new FrameLayout(activity));
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Singular");
        assertEquals(3, sent.size());
        for (ShadowLog.LogItem item : sent) {
            // Each entry's JSON carries platform, currency and the revenue converted from micros:
            // 12,500 / 1,000,000 = 0.0125.
            assertTrue(item.msg, item.msg.contains("\"ad_platform\":\"AdMob\",\"ad_currency\":\"EUR\",\"ad_revenue\":0.0125"));
        }
        // Only the third entry, from the native ad, is checked for the unit id.
        assertTrue(sent.get(2).msg, sent.get(2).msg.contains("\"ad_unit_id\":\"gma-rewarded\""));
    }

    @Test
    public void homeTabsShowTheirTitlesAndSelectOnTap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's fragment is found under the tag "tab0".
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // Runs the posted work that builds the fragment's tabs before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = ((FragmentKeyboardHomeBinding) home.binding).tabLayout;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab uses a custom TextView, so the title is read from that view rather than
            // from the tab's own text.
            shown.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(home.homePagerAdapter.titles, shown);
        // At least two tabs are needed for the tap on index 1 below.
        assertTrue(shown.size() > 1);
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void startRegistersInstalledThemeApps() throws Exception {
        PackageInfo theme = new PackageInfo();
        theme.packageName = "com.ikeyboard.theme.joined";
        // The package is installed in the shadow package manager before the deferred scan can run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(theme);
        // the start's deferred work runs 10 s after the app is created
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Registration finishes off the main thread, so this polls up to 200 times at 10 ms, about
        // 2 s.
        for (int i = 0; i < 200 && !PackageRegistry.getInstance().isRegistered(theme.packageName); i++) {
            Thread.sleep(10);
        }
        assertTrue(PackageRegistry.getInstance().isRegistered(theme.packageName));
    }

    @Test
    public void themeAppsInstalledAndRemovedKeepTheRegistryCurrent() {
        Context app = RuntimeEnvironment.getApplication();
        // the start's deferred work registers the package monitor
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        PackageRegistry registry = PackageRegistry.getInstance();
        // Two additions: only the theme-named package is expected in the registry, and the other
        // must be ignored.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.ikeyboard.theme.added")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(registry.isRegistered("com.ikeyboard.theme.added"));
        assertFalse(registry.isRegistered("com.example.notes"));
        // The removal broadcast must drop the registration made above.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.ikeyboard.theme.added")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(registry.isRegistered("com.ikeyboard.theme.added"));
    }
}
