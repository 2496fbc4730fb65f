/*
 * Runs ThemeListViewModel against the local theme server. load sets a query, calls loadInitial and
 * idles until loading turns false, and keys turns the item list into theme keys with "ad" and
 * "loading" markers. The tests cover where ad slots fall on the first page, paging with
 * loadMoreCoroutine until an empty page ends it, filtering by query with installed packages left
 * out, and the empty state both for a query with no results and for a server that has stopped.
 */
package themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.ThemeItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.theme.home.LoadMoreCoroutineKt;
import app.theme.home.ThemeListViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The paged theme grid of the keyboard home tab (feature / customize pages): ThemeListViewModel over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ThemeListViewModelTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();

    private ThemeListViewModel load(String query) throws Exception {
        ThemeListViewModel vm = new ThemeListViewModel();
        vm.setQuery(query);
        vm.loadInitial();
        // Boolean.FALSE.equals also copes with null, the value before the first one is posted.
        ThemeServerRule.idleUntil(() -> Boolean.FALSE.equals(vm.getLoading().getValue()));
        return vm;
    }

    private static List<String> keys(List<Item> items) {
        List<String> keys = new ArrayList<>();
        for (Item item : items) {
            // Anything that is neither a ThemeItem nor the ad placeholder singleton is labelled as
            // loading.
            keys.add(item instanceof ThemeItem ? ((ThemeItem) item).getTheme().getKey() : item == AdPlaceholderItem.INSTANCE ? "ad" : "loading");
        }
        return keys;
    }

    @Test
    public void firstPageShownWithAdSlotsAfterItemTwoThenEverySix() throws Exception {
        ThemeListViewModel vm = load("");
        List<Item> items = vm.getItems().getValue();
        // 20 themes of page 1, ad slots after the 2nd theme and then after every 6th
        assertEquals(24, items.size());
        assertEquals("t00", keys(items).get(0));
        // Traced: two themes at 0 and 1, an ad at 2, six themes at 3 to 8, an ad at 9, and so on,
        // so the slots follow the 2nd, 8th, 14th and 20th themes.
        for (int i = 0; i < items.size(); i++) {
            assertEquals("position " + i, i == 2 || i == 9 || i == 16 || i == 23, items.get(i) == AdPlaceholderItem.INSTANCE);
        }
        // page is the next page to request, so it reads 2 after page 1 has loaded.
        assertEquals(2, vm.getPage());
        // Thumbnail URLs are rebased on the server that is configured.
        assertTrue(((ThemeItem) items.get(0)).getTheme().getThumbUrl().startsWith(rule.server.baseUrl()));
    }

    @Test
    public void nextPageAppendsAndAdsStopAtFive() throws Exception {
        ThemeListViewModel vm = load("");
        // runBlocking lets Java call the suspend function by passing it the continuation; it
        // returns once page 2 has been appended.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LoadMoreCoroutineKt.loadMoreCoroutine(vm, cont));
        List<String> keys = keys(vm.getItems().getValue());
        // Position 24 comes right after the first page's 24 items, so it holds page 2's first
        // theme.
        assertEquals("t20", keys.get(24));
        // Page 1 placed four ad slots and page 2 adds just one more, five in all.
        assertEquals(5, keys.stream().filter("ad"::equals).count());
        assertEquals(3, vm.getPage());
        assertTrue(vm.getHasMore());
        // page 3 holds the last 5 themes, no ad budget is left; page 4 is empty: no more pages
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LoadMoreCoroutineKt.loadMoreCoroutine(vm, cont));
        // This call fetches the empty page 4, which sets hasMore to false and leaves page at 4.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> LoadMoreCoroutineKt.loadMoreCoroutine(vm, cont));
        // Counting themes only: 20 on page 1, 20 on page 2 and 5 on page 3 make 45.
        assertEquals(45, keys(vm.getItems().getValue()).stream().filter(k -> k.startsWith("t")).count());
        assertFalse(vm.getHasMore());
        assertEquals(4, vm.getPage());
    }

    @Test
    public void queryFiltersAndInstalledThemesAreLeftOut() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.panda.theme.neonboard";
        // Installing the package in the shadow package manager is how the view model comes to see
        // it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        List<String> keys = keys(load("Customize").getItems().getValue());
        // t02 (Neon Board) is a customize theme, but installed
        assertFalse(keys.contains("t02"));
        assertTrue(keys.contains("t01"));
        // t00 does not match the Customize query.
        assertFalse(keys.contains("t00"));
    }

    @Test
    public void emptyAndFailedLoadsShowTheEmptyState() throws Exception {
        ThemeListViewModel vm = load("no-such-theme");
        // A query with no matches sets empty, never sets items, and leaves page at 1.
        assertEquals(Boolean.TRUE, vm.getEmpty().getValue());
        assertNull(vm.getItems().getValue());
        assertEquals(1, vm.getPage());

        // With the server stopped the request fails, and the failure shows the same empty state
        // with initialLoading cleared.
        rule.server.stop();
        vm = load("");
        assertEquals(Boolean.TRUE, vm.getEmpty().getValue());
        assertFalse(vm.getInitialLoading());
    }
}
