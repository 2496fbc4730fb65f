/*
 * End-to-end Robolectric tests for the wallpaper detail screen against a local theme server rule.
 * They cover opening the screen from a feed cell, and setting the built-in wallpaper as the lock
 * screen while the recorder shadow catches the WallpaperManager call. They also cover unlocking
 * through the rewarded-ad sheet, with the ad either preloaded or requested on click, and the
 * result page. Asynchronous steps are awaited with waitUntil. The rewarded-ad stub grants a reward
 * only while its static flag is set, and the @After hook clears the flag.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.result.ZaldaDexActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import analytics.Analytics;
import app.detail.UnlockConfirmDialog;
import app.detail.WallpaperSetAsFragment;
import databinding.WallpaperSetAsBinding;
import ja.EventSender;
import wallpaper.feed.WallpaperListFragment;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    @After
    public void noReward() {
        MaxRewardedAd.grantReward = false;
    }

    @Test
    public void feedCellOpensTheDetailWithItsWallpaperAndMoreBelow() {
        WallpaperListFragment fragment = WallpaperFeedTest.showFeed();
        // Nine or more wallpapers means the first page is in; adapter position 2 is the first
        // wallpaper after the built-in card and the title.
        waitUntil(() -> WallpaperFeedTest.wallpapers(fragment.items) >= 9);
        fragment.binding.moreRV.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("wp01", intent.<Wallpaper>getParcelableExtra("wallpaper").getKey());

        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        assertEquals("wp01", detail.getWallpaper().getKey());
        waitUntil(() -> detail.adapter.items.stream().anyMatch(it -> it instanceof WallpaperItem));
        assertEquals(View.VISIBLE, detail.getBinding().setAsTV.getVisibility());
    }

    @Test
    @Config(shadows = WallpaperManagerRecorder.class)
    public void setAsLockScreenSetsOnlyTheLockScreenThenShowsTheResultPage() {
        // no wallpaper: the one that ships with the app
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent().putExtra("source", "internal_wallpaper")).setup().get();
        // Tapping set-as adds the set_as fragment; both the fragment and its view are awaited
        // before its button is clicked.
        detail.getBinding().setAsTV.performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("set_as") != null);
        WallpaperSetAsFragment setAs = (WallpaperSetAsFragment) detail.getSupportFragmentManager().findFragmentByTag("set_as");
        waitUntil(() -> setAs.getView() != null);
        ((WallpaperSetAsBinding) setAs.binding).setAsLockscreenTV.performClick();
        // The lock flag alone as the key shows the call targeted only the lock screen, and a map
        // size of 1 rules out any system or combined call.
        waitUntil(() -> WallpaperManagerRecorder.SET.containsKey(WallpaperManager.FLAG_LOCK));
        assertEquals(1, WallpaperManagerRecorder.SET.size());
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ZaldaDexActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens a detail screen for wp05 with lock type 1 and unlocked type 0; the unlock tests use it
     * too.
     */
    static WallpaperDetailActivity lockedDetail() {
        Wallpaper locked = WallpaperHistoryTest.wallpaper("wp05", "Wallpaper 5", 1, 0);
        return Robolectric.buildActivity(WallpaperDetailActivity.class, new Intent().putExtra("wallpaper", locked)).setup().get();
    }

    /**
     * Clicks unlock, then waits for both the unlock sheet fragment and its view, since neither
     * exists as soon as the click returns.
     */
    static UnlockConfirmDialog unlockSheet(WallpaperDetailActivity detail) {
        detail.getBinding().unlockTV.performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("unlock") != null);
        UnlockConfirmDialog sheet = (UnlockConfirmDialog) detail.getSupportFragmentManager().findFragmentByTag("unlock");
        waitUntil(() -> sheet.getView() != null);
        return sheet;
    }

    @Test
    public void rewardClickWithTheAdLoadedShowsItAtOnce() {
        WallpaperDetailActivity detail = lockedDetail();
        // Preloads the reward ad under the detail screen's key and waits until the registry
        // reports it loaded, so the sheet's click finds it ready.
        AdRegistry.show(detail, WallpaperDetailActivity.AD_REWARD_KEY, null);
        waitUntil(() -> AdRegistry.findConfig(WallpaperDetailActivity.AD_REWARD_KEY).isLoaded(null));
        MaxRewardedAd.grantReward = true;
        unlockSheet(detail).binding.llUnlock.performClick();
        waitUntil(() -> detail.getWallpaper().getState().getUnlockedType() == 1);
        // nothing was asked for and the sheet never showed its loading state
        assertEquals(false, detail.getViewModel().adRequested);
        assertNull(detail.getWallpaperViewModel().loadingLiveData.getValue());
    }

    @Test
    public void unlockSheetWaitsForTheRewardedAdThenUnlocks() {
        // Clearing every provider leaves no ad loaded from earlier tests, so the click has to
        // request one.
        for (AdProvider provider : AdRegistry.configs) {
            provider.clear();
        }
        WallpaperDetailActivity detail = lockedDetail();
        assertEquals(View.VISIBLE, detail.getBinding().unlockTV.getVisibility());
        MaxRewardedAd.grantReward = true;
        UnlockConfirmDialog sheet = unlockSheet(detail);
        // Events are cleared just before the click, so index 0 is the click event.
        Analytics.getManager().sender.events.clear();
        sheet.binding.llUnlock.performClick();
        EventSender.Event click = Analytics.getManager().sender.events.get(0);
        assertEquals("wallpaper_detail_page/reward_click", click.category + "/" + click.action);
        // no ad was loaded: it is asked for, shown when it comes, and the reward unlocks
        waitUntil(() -> detail.getWallpaper().getState().getUnlockedType() == 1);
        assertEquals(View.GONE, detail.getBinding().unlockTV.getVisibility());
        assertEquals(View.VISIBLE, detail.getBinding().setAsTV.getVisibility());
        // the sheet's button now applies: it closes the sheet and offers where to set the wallpaper
        assertEquals(detail.getString(com.ikeyboard.theme.panda.R.string.apply), sheet.binding.tvConfirm.getText().toString());
        // A second tap now applies instead of unlocking, which brings up the set_as fragment.
        sheet.binding.llUnlock.performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("set_as") != null);
    }

    @Test
    public void resultPageListsMoreWallpapersAndOkClosesIt() {
        // The result page is built with no extras; it loads wallpapers, and its first row holds
        // the OK button.
        ZaldaDexActivity result = Robolectric.buildActivity(ZaldaDexActivity.class).setup().get();
        waitUntil(() -> result.items.stream().anyMatch(it -> it instanceof WallpaperItem));
        waitUntil(() -> result.getBinding().recyclerView.findViewHolderForAdapterPosition(0) != null);
        result.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(
                com.ikeyboard.theme.panda.R.id.okTV).performClick();
        // OK sets RESULT_OK and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertNotNull(result);
        assertEquals(true, result.isFinishing());
    }
}
