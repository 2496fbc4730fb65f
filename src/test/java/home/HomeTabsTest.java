/*
 * Drives the main screen under Robolectric against the ThemeServer that ThemeServerRule starts for
 * each test, and checks what its theme tabs list and open. Each test builds MainActivity, takes
 * the keyboard home fragment by tag "tab0" or, after tapping myAppIV, the store fragment by tag
 * "tab3", and polls with waitUntil until a child page's adapter holds data, because replies arrive
 * off the main thread. Assertions read adapter contents and the next Intent the activity's shadow
 * recorded. The expected counts (18 feature, 18 hot, 9 daily, 9 3D) are the sizes those categories
 * have in the server's answers.
 */
package home;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.data.model.LoadingItem;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.evberen.HomeStoreFragment;
import app.theme.home.ThemeHomeFragment;
import app.theme.home.ThemeHomeFragment2;
import app.foryou.ForyouFragment;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import databinding.FragmentKeyboardHomeBinding;
import databinding.RecyclerBinding;
import tabs.TabColors;
import app.theme.hot.HotThemeFragment;
import threed.ThreeDFragment;
import network.HttpClientProvider;
import androidx.recyclerview.widget.RecyclerView;
import themes.ThemeServerRule;

/** The main screen's theme tabs over the stand-in server: the keyboard home's feature grid, the store's hot / for-you / 3D grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Before each test the rule starts the server and sets the URL property, and afterwards it
     * clears that property, so the offline test's change to it does not carry over into later
     * tests.
     */
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();


    /**
     * Returns the first fragment of the given type, or null when none is attached, and the waits
     * treat null as not ready yet.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the fragment's category page (HotThemeFragment) lists its themes, and returns it. */
    private static HotThemeFragment filledHotPage(Fragment owner) {
        // The page is added by the fragment manager and filled by a network reply, both after the
        // caller's call returns, so the method polls instead of reading at once.
        waitUntil(() -> {
            HotThemeFragment page = find(owner.getChildFragmentManager().getFragments(), HotThemeFragment.class);
            return page != null && page.adapter != null && page.adapter.getItemCount() > 0;
        });
        // The page is looked up again because the waiting lambda can only return a boolean.
        return find(owner.getChildFragmentManager().getFragments(), HotThemeFragment.class);
    }

    /** The main screen's keyboard home's feature page, once it holds themes. */
    private static ThemeHomeFragment2 filledFeaturePage(MainActivity main) {
        // The feature page is a child of the fragment under tag tab0. Unlike filledHotPage, the
        // wait reads adapter.items with no null check on the adapter.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        waitUntil(() -> {
            ThemeHomeFragment2 page = find(home.getChildFragmentManager().getFragments(), ThemeHomeFragment2.class);
            return page != null && !page.adapter.items.isEmpty();
        });
        return find(home.getChildFragmentManager().getFragments(), ThemeHomeFragment2.class);
    }

    @Test
    public void makerButtonOpensTheThemeMaker() {
        // setup() creates, starts and resumes the activity and makes it visible, so the fragment
        // under tab0 is already attached when it is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.requireView().findViewById(R.id.diyFloatAction).performClick();
        // Robolectric records started activities instead of launching them, and the shadow hands
        // back the recorded Intent, or null if none was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TortaRenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void keyboardTabShowsFeatureThemesAndCardOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment2 feature = filledFeaturePage(main);
        List<String> keys = new ArrayList<>();
        // The list mixes kinds of Item, and only ThemeItem entries carry a theme key, so other
        // rows such as a loading row are skipped.
        for (Item item : feature.adapter.items) {
            if (item instanceof ThemeItem) {
                keys.add(((ThemeItem) item).getTheme().getKey());
            }
        }
        // the 18 themes of the feature category, in the server's order
        assertEquals(18, keys.size());
        // Checking the first key pins the order, not just the count.
        assertEquals("t03", keys.get(0));

        // The test calls the adapter's click callback directly with the first item, which must be
        // a ThemeItem for the cast to hold, so the grid never has to be laid out.
        feature.adapter.itemClick.invoke((ThemeItem) feature.adapter.items.get(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the page's category name under key_category_name, which is
        // more_apps for the feature page.
        assertEquals("more_apps", detail.getStringExtra("key_category_name"));
    }

    @Test
    public void storeTabShowsHotThemesAndThumbOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping myAppIV brings up the store fragment, which is then found under tag tab3.
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        HotThemeFragment hot = filledHotPage(store);
        // every hot theme becomes a thumb; none is installed here
        assertEquals(18, hot.adapter.getItemCount());
        // thumbs holds SingleCategoryThemeThumb entries, and the first key checks the order as
        // well as the count.
        assertEquals("t00", ((SingleCategoryThemeThumb) hot.adapter.thumbs.get(0)).getKey());

        // the for-you page loads the themes the user has not got, the 3D page its category, each when chosen
        ((ViewPager) store.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // The wait checks the adapter for null because the page can exist before its adapter is
        // set.
        waitUntil(() -> {
            ForyouFragment forYou = find(store.getChildFragmentManager().getFragments(), ForyouFragment.class);
            return forYou != null && forYou.adapter != null && !forYou.adapter.items.isEmpty();
        });
        ((ViewPager) store.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // Index 2 is the 3D page. Both counts below are read only after both waits have passed, so
        // neither page is read while still empty.
        waitUntil(() -> {
            ThreeDFragment threeD = find(store.getChildFragmentManager().getFragments(), ThreeDFragment.class);
            return threeD != null && threeD.adapter != null && threeD.adapter.getItemCount() > 0;
        });
        assertEquals(18, find(store.getChildFragmentManager().getFragments(), ForyouFragment.class).adapter.items.size());
        assertEquals(9, find(store.getChildFragmentManager().getFragments(), ThreeDFragment.class).adapter.getItemCount());

        // A RecyclerView has no size in Robolectric until it is measured and laid out. Without
        // these two calls findViewHolderForAdapterPosition returns null and the click throws.
        hot.themeRecycler.measure(0, 0);
        hot.themeRecycler.layout(0, 0, 1080, 1920);
        // Clicking the holder's itemView runs the real click listener, unlike the direct callback
        // call in the feature test.
        hot.themeRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void storeTabKeepsItsPagesWhenItsViewIsMadeAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // the view goes and comes back, as from the back stack, while the fragment lives on
        main.getSupportFragmentManager().beginTransaction().detach(store).commitNow();
        // commitNow runs each transaction at once, so the view is destroyed and built again before
        // the asserts run.
        main.getSupportFragmentManager().beginTransaction().attach(store).commitNow();
        ViewPager pager = store.getView().findViewById(R.id.view_pager);
        // Three pages and three tabs must come back: the hot, for-you and 3D pages at the indices
        // the other store test selects.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) store.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void hotListOfflineShowsErrorAndRetryLoadsIt() throws Exception {
        // The URL the rule set is kept so that it can be put back before the retry.
        String live = System.getProperty(HttpClientProvider.SERVER_URL);
        // a port of this machine that nothing listens on
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        // Closing the socket frees its port while getLocalPort still reports it, so connections to
        // that port are refused.
        closed.close();
        // The property is set before the activity is built, so the store's first load goes to the
        // closed port.
        System.setProperty(HttpClientProvider.SERVER_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // When its load fails, the page shows server_error_text in its empty title, and the wait
        // matches on that text.
        String error = main.getString(R.string.server_error_text);
        waitUntil(() -> {
            HotThemeFragment page = find(store.getChildFragmentManager().getFragments(), HotThemeFragment.class);
            // contentEquals compares the String with the TextView's CharSequence, which need not
            // be a String.
            return page != null && page.emptyTitle != null && error.contentEquals(page.emptyTitle.getText());
        });
        HotThemeFragment hot = find(store.getChildFragmentManager().getFragments(), HotThemeFragment.class);
        assertEquals(error, hot.emptyTitle.getText().toString());
        assertEquals(0, hot.adapter.getItemCount());
        // the empty view with its retry button stands in for the list
        assertEquals(View.VISIBLE, ((View) hot.emptyButton.getParent()).getVisibility());
        assertEquals(View.GONE, hot.themeRecycler.getVisibility());

        // back online, the empty view's button loads the list again
        System.setProperty(HttpClientProvider.SERVER_URL, live);
        // The test keeps its hot reference, so the retry must refill this page's adapter rather
        // than replace the page.
        hot.emptyButton.performClick();
        waitUntil(() -> hot.adapter.getItemCount() > 0);
        // After the retry the list shows and the empty view hides, which is the reverse of the
        // offline state checked above.
        assertEquals(18, hot.adapter.getItemCount());
        assertEquals(View.VISIBLE, hot.themeRecycler.getVisibility());
        assertEquals(View.GONE, ((View) hot.emptyButton.getParent()).getVisibility());
    }

    private static TabLayout homeTabs(ThemeHomeFragment home) {
        // The tab strip is read from the home fragment's binding, cast to
        // FragmentKeyboardHomeBinding, and not found by id.
        return ((FragmentKeyboardHomeBinding) home.binding).tabLayout;
    }

    @Test
    public void selectedHomeTabTitleTakesTheSelectedColourAndSize() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = homeTabs((ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0"));
        // defaultPair gives the selected colour first and the unselected colour second.
        int selected = TabColors.defaultPair().getFirst();
        int other = TabColors.defaultPair().getSecond();
        assertEquals(selected, ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());
        // Index 4 is the daily tab, the same index the daily-category tests click.
        assertEquals(other, ((TextView) tabs.getTabAt(4).getCustomView()).getCurrentTextColor());

        // Clicking the tab's view selects it, and the colours of tabs 0 and 4 must then swap.
        tabs.getTabAt(4).view.performClick();
        TextView daily = (TextView) tabs.getTabAt(4).getCustomView();
        assertEquals(selected, daily.getCurrentTextColor());
        assertEquals(other, ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());
        // Pixel text size divided by scaledDensity gives the size back in sp, compared within
        // 0.01: for example, 32 px at scaledDensity 2.0 reads as 16.
        assertEquals(TabColors.defaultSizes.getFirst(), daily.getTextSize() / daily.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void homeDailyTabListsTheDailyCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // Tab 4 loads the daily category into a HotThemeFragment, the same page class the store's
        // hot tab uses.
        homeTabs(home).getTabAt(4).view.performClick();
        HotThemeFragment daily = filledHotPage(home);
        // the 9 themes of the daily category, not the hot ones (t00 first)
        assertEquals(9, daily.adapter.getItemCount());
        assertEquals("t02", ((SingleCategoryThemeThumb) daily.adapter.thumbs.get(0)).getKey());
    }

    @Test
    public void dailyTabLeavesOutAnInstalledThemeAndListsTheOtherEight() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.panda.theme.neonboard";
        // A package installed on the shadow package manager is visible to the app as an installed
        // theme.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // The package is installed before the activity is built, so the first daily list it loads
        // already leaves it out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        homeTabs(home).getTabAt(4).view.performClick();
        HotThemeFragment daily = filledHotPage(home);
        // t02 (Neon Board) is installed: the other 8 daily themes are thumbs, t07 first
        assertEquals(8, daily.adapter.getItemCount());
        assertEquals("t07", ((SingleCategoryThemeThumb) daily.adapter.thumbs.get(0)).getKey());
    }

    @Test
    public void homeForYouTabListsEachThemeOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        // swiped to at once, the page comes on screen before its first answer
        ((FragmentKeyboardHomeBinding) home.binding).viewPager2.setCurrentItem(2, false);
        waitUntil(() -> {
            ForyouFragment page = find(home.getChildFragmentManager().getFragments(), ForyouFragment.class);
            return page != null && page.adapter != null && !page.adapter.items.isEmpty();
        });
        ForyouFragment forYou = find(home.getChildFragmentManager().getFragments(), ForyouFragment.class);
        // a second answer for page 1, if one was asked for, arrives meanwhile
        ThemeServerRule.idleUntil(() -> forYou.adapter.items.size() > 18);
        // A set of keys as large as the list shows that no key appears twice.
        HashSet<String> keys = new HashSet<>();
        for (Object thumb : forYou.adapter.items) {
            keys.add(((ForyouThumb) thumb).getKey());
        }
        assertEquals(18, forYou.adapter.items.size());
        assertEquals(18, keys.size());
    }

    @Test
    public void featureGridScrolledToItsEndDropsTheLoadingRowAfterTheLastPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment2 feature = filledFeaturePage(main);
        RecyclerView list = ((RecyclerBinding) feature.binding).recyclerList;
        // the 18 feature themes fit one page; reaching the end asks for page 2, which is empty
        list.scrollToPosition(feature.adapter.getItemCount() - 1);
        // getHasMore turns false once the empty page 2 has arrived, which marks the end of paging.
        waitUntil(() -> !feature.getViewModel().getHasMore());
        // LoadingItem is a single instance, so an identity compare finds the loading row. None may
        // remain, and all 18 themes must stay.
        assertEquals(0, feature.adapter.items.stream().filter(item -> item == LoadingItem.INSTANCE).count());
        assertEquals(18, feature.adapter.items.stream().filter(item -> item instanceof ThemeItem).count());
    }
}
