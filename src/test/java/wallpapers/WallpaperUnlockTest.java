/*
 * Robolectric tests for unlocking locked wallpapers by rewarded ad, from the feed and from the
 * detail screen, against the local theme server. The static grant flag of the rewarded-ad stub
 * decides whether a reward comes, and it is reset after each test. The tests check that an unlock
 * is written to the history file and opens the detail screen, and that a saved unlock marks the
 * matching item in a fresh feed. They also check that a reward reaches only the detail screen that
 * asked for it.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.content.Intent;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.provider.AdRegistry;
import data.local.WallpapersLocalSource;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import wallpaper.feed.WallpaperListFragment;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class WallpaperUnlockTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    @After
    public void noReward() {
        MaxRewardedAd.grantReward = false;
    }

    /**
     * Waits for the first page, preloads the feed's reward ad, waits until it is loaded, then
     * returns wp05 from the items.
     */
    static Wallpaper lockedFromFeed(WallpaperListFragment fragment) {
        waitUntil(() -> WallpaperFeedTest.wallpapers(fragment.items) >= 9);
        AdRegistry.show(fragment.requireActivity(), WallpaperListFragment.AD_REWARD_KEY, null);
        waitUntil(() -> AdRegistry.findConfig(WallpaperListFragment.AD_REWARD_KEY).isLoaded(null));
        return fromFeed(fragment, "wp05");
    }

    /**
     * Returns the first wallpaper item with the given key; get() throws if no such item is loaded.
     */
    static Wallpaper fromFeed(WallpaperListFragment fragment, String key) {
        return fragment.items.stream().filter(it -> it instanceof WallpaperItem).map(it -> ((WallpaperItem) it).getWallpaper())
                .filter(w -> key.equals(w.getKey())).findFirst().get();
    }

    @Test
    public void keptUnlockShowsUnlockedInAFreshFeed() throws Exception {
        // wp10 is saved as unlocked before the feed exists, so its unlocked state can only come
        // from the history.
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("wp10", "Wallpaper 10", 1, 1));
        WallpaperListFragment fragment = WallpaperFeedTest.showFeed();
        // wp10 comes with the second page, after the screen was shown
        waitUntil(() -> WallpaperFeedTest.wallpapers(fragment.items) >= 18);
        Wallpaper kept = fromFeed(fragment, "wp10");
        waitUntil(() -> kept.getState().getUnlockedType() == 1);
        // a tap opens it without asking for the ad
        fragment.wallpaperAdapter.openWallpaper(kept);
        assertEquals("wp10", shadowOf(fragment.requireActivity()).getNextStartedActivity().<Wallpaper>getParcelableExtra("wallpaper").getKey());
    }

    @Test
    public void rewardUnlocksTheTappedWallpaperAndOpensIt() {
        WallpaperListFragment fragment = WallpaperFeedTest.showFeed();
        Wallpaper locked = lockedFromFeed(fragment);
        // Lock type 1 marks the wallpaper as locked behind the reward.
        assertEquals(1, locked.getLock().getType());
        MaxRewardedAd.grantReward = true;
        fragment.wallpaperAdapter.openWallpaper(locked);
        waitUntil(() -> locked.getState().getUnlockedType() == 1);
        // The detail screen opens only after the reward and carries the same wallpaper.
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wp05", next.<Wallpaper>getParcelableExtra("wallpaper").getKey());
        // the unlock is kept in the history file
        waitUntil(() -> WallpapersLocalSource.getHistoryFile().exists()
                && FilesKt.readText(WallpapersLocalSource.getHistoryFile(), Charsets.UTF_8).contains("wp05"));
    }

    @Test
    public void rewardUnlocksOnlyTheDetailThatAsked() {
        // A second locked detail for wp10 is opened first, so it sits below the screen that asks
        // for the reward.
        Wallpaper under = WallpaperHistoryTest.wallpaper("wp10", "Wallpaper 10", 1, 0);
        WallpaperDetailActivity below = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent().putExtra("wallpaper", under)).setup().get();
        WallpaperDetailActivity top = WallpaperDetailTest.lockedDetail();
        MaxRewardedAd.grantReward = true;
        WallpaperDetailTest.unlockSheet(top).binding.llUnlock.performClick();
        waitUntil(() -> top.getWallpaper().getState().getUnlockedType() == 1);
        // The reward unlocks only the top screen; the one below stays at 0, and only wp05 reaches
        // the history file.
        assertEquals(0, below.getWallpaper().getState().getUnlockedType());
        waitUntil(() -> WallpapersLocalSource.getHistoryFile().exists()
                && FilesKt.readText(WallpapersLocalSource.getHistoryFile(), Charsets.UTF_8).contains("wp05"));
        assertTrue(!FilesKt.readText(WallpapersLocalSource.getHistoryFile(), Charsets.UTF_8).contains("wp10"));
    }

    @Test
    public void noRewardKeepsItLocked() {
        WallpaperListFragment fragment = WallpaperFeedTest.showFeed();
        Wallpaper locked = lockedFromFeed(fragment);
        // The grant flag is not set, so the ad gives no reward.
        fragment.wallpaperAdapter.openWallpaper(locked);
        // A cleared pending wallpaper marks the end of the attempt; after it, nothing is unlocked,
        // opened or saved.
        waitUntil(() -> fragment.getPendingWallpaper() == null);
        assertEquals(0, locked.getState().getUnlockedType());
        assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
        assertTrue(!WallpapersLocalSource.getHistoryFile().exists());
    }
}
