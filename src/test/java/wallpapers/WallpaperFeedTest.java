/*
 * Robolectric tests for the paged wallpaper feed fragment against the local theme server. They
 * check the item layout (built-in card, title, wallpapers and ad rows), paging until the last
 * page, offline behaviour, and swapping a placeholder for a loaded ad after a scroll. The helpers
 * showFeed, isAd and wallpapers are also used by the detail and unlock tests.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static themes.ThemeServerRule.waitUntil;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.InternalWallpaperItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import wallpaper.feed.WallpaperListFragment;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFeedTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    /**
     * Hosts the fragment in the content view of a bare activity; commitNow attaches it before this
     * returns.
     */
    static WallpaperListFragment showFeed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WallpaperListFragment fragment = new WallpaperListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static boolean isAd(Item item) {
        // An ad row is either the shared placeholder object, compared by identity, or a native ad
        // item.
        return item == AdPlaceholderItem.INSTANCE || item instanceof NativeAdItem;
    }

    @Before
    public void noCachedAds() {
        // ads cached by earlier tests would fill the rows at once
        for (AdProvider provider : AdRegistry.configs) {
            provider.clear();
        }
    }

    static long wallpapers(List<Item> items) {
        return items.stream().filter(it -> it instanceof WallpaperItem).count();
    }

    @Test
    public void feedPagesFromTheServerWithTitleCardAndAdRows() {
        WallpaperListFragment fragment = showFeed();
        // the first screen asks for the next page at once
        waitUntil(() -> wallpapers(fragment.items) >= 18);
        List<Item> items = fragment.items;
        assertSame(InternalWallpaperItem.INSTANCE, items.get(0));
        assertEquals("Wallpapers", ((TitleItem) items.get(1)).getTitle());
        assertEquals("wp01", ((WallpaperItem) items.get(2)).getWallpaper().getKey());
        // the first ad row follows the first row of three wallpapers, the next one three rows on
        assertTrue(isAd(items.get(5)));
        // Items 2–4 are wp01–wp03 and 5 is an ad row; items 6–14 hold wp04–wp12 in three rows of
        // three, so 14 is wp12 and 15 is the second ad row.
        assertEquals("wp12", ((WallpaperItem) items.get(14)).getWallpaper().getKey());
        assertTrue(isAd(items.get(15)));
        // Exactly two ad rows and one title appear among the loaded items.
        assertEquals(2, items.stream().filter(WallpaperFeedTest::isAd).count());
        assertEquals(1, items.stream().filter(it -> it instanceof TitleItem).count());
    }

    @Test
    public void lastPageEndsPaging() {
        WallpaperListFragment fragment = showFeed();
        waitUntil(() -> wallpapers(fragment.items) >= 18);
        // what the scroll listener posts near the end of the list
        waitUntil(() -> {
            // loadData runs again on each check until the feed holds 20 wallpapers, the count the
            // test expects once every page is in.
            fragment.loadData();
            return wallpapers(fragment.items) == 20;
        });
        // One more call after the last page must add nothing and leave no loading row behind.
        fragment.loadData();
        waitUntil(() -> true);
        assertEquals(20, wallpapers(fragment.items));
        assertTrue(fragment.items.stream().noneMatch(it -> it == LoadingItem.INSTANCE));
    }

    @Test
    public void offlineFeedKeepsItsBuiltInCardAndStopsPaging() {
        // Stopping the rule's server before the feed is shown makes every request fail.
        server.server.stop();
        WallpaperListFragment fragment = showFeed();
        fragment.loadData();
        waitUntil(() -> !fragment.items.contains(LoadingItem.INSTANCE));
        // no page: paging ends, and no further request is made
        fragment.loadData();
        // Only the built-in card is left: no title, no wallpapers and no loading row.
        assertEquals(Collections.singletonList(InternalWallpaperItem.INSTANCE), fragment.items);
    }

    @Test
    public void idleScrollSwapsVisiblePlaceholdersForLoadedAds() {
        WallpaperListFragment fragment = showFeed();
        waitUntil(() -> wallpapers(fragment.items) >= 18);
        // a row whose ad had not come yet
        fragment.items.set(5, AdPlaceholderItem.INSTANCE);
        // The adapter is notified so the view shows the placeholder now in the list.
        fragment.wallpaperAdapter.notifyItemChanged(5);
        // Waits until a native ad is loaded, then scrolls near row 5; once scrolling settles, the
        // placeholder there must become a native ad item.
        waitUntil(() -> AdRegistry.findConfig("native").isLoaded(null));
        fragment.binding.moreRV.smoothScrollToPosition(6);
        waitUntil(() -> fragment.items.get(5) instanceof NativeAdItem);
    }
}
