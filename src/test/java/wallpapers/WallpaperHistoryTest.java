/*
 * Tests the local wallpaper history. Java reaches the Kotlin suspend functions of the local source
 * through runBlocking. The tests check that saves are kept newest first with one entry per key,
 * and that the feed view model copies unlock state from the history onto matching feed items.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static themes.ThemeServerRule.waitUntil;

import org.robolectric.RuntimeEnvironment;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import data.local.WallpapersLocalSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import wallpaper.feed.WallpapersViewModel;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHistoryTest {
    /**
     * Both the content URL and the thumbnail URL are built from the key; lock is the lock type and
     * unlocked is the unlocked type of the new state.
     */
    static Wallpaper wallpaper(String key, String title, int lock, int unlocked) {
        return new Wallpaper(key, title, new WallpaperContent("http://x/" + key), "http://x/" + key, new Author("a"),
                new Lock(lock), new State(unlocked));
    }

    static void save(Wallpaper wallpaper) throws InterruptedException {
        // runBlocking takes a lambda given the scope and the continuation, which lets Java call
        // the suspend save and block until it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> WallpapersLocalSource.saveWallpaper(wallpaper, cont));
    }

    static List<Wallpaper> history() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> WallpapersLocalSource.INSTANCE.getWallpapers(cont));
    }

    @Test
    public void historyIsSavedNewestFirstOncePerKey() throws Exception {
        assertTrue(history().isEmpty());
        save(wallpaper("a", "first", 0, 0));
        save(wallpaper("b", "second", 0, 0));
        // Saving key a again replaces its entry and moves it to the front: two entries, with again
        // first and b second.
        save(wallpaper("a", "again", 0, 0));
        List<Wallpaper> saved = history();
        assertEquals(2, saved.size());
        assertEquals("again", saved.get(0).getTitle());
        assertEquals("b", saved.get(1).getKey());
        assertTrue(WallpapersLocalSource.getHistoryFile().exists());
    }

    @Test
    public void feedLockStateFollowsTheHistory() throws Exception {
        // The saved copy of wp05 is unlocked, while the copy shown in the feed is not.
        save(wallpaper("wp05", "unlocked elsewhere", 1, 1));
        Wallpaper shown = wallpaper("wp05", "Wallpaper 5", 1, 0);
        List<Item> items = Arrays.asList(new WallpaperItem(wallpaper("wp01", "Wallpaper 1", 0, 0)), new WallpaperItem(shown));
        WallpapersViewModel viewModel = new WallpapersViewModel(RuntimeEnvironment.getApplication());
        // syncState runs asynchronously, so the test waits until the changed indexes are
        // published.
        viewModel.syncState(items);
        waitUntil(() -> viewModel.getChangedIndexes().getValue() != null);
        // Only index 1, the wp05 item, changed, and the shown object itself now has unlocked type
        // 1.
        assertEquals(Arrays.asList(1), viewModel.getChangedIndexes().getValue());
        assertEquals(1, shown.getState().getUnlockedType());
    }
}
