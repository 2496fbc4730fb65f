package home;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.evberen.HomeStoreFragment;
import app.theme.home.ThemeHomeFragment;
import app.theme.home.ThemeHomeFragment2;
import app.foryou.ForyouFragment;
import app.theme.hot.HotThemeFragment;
import threed.ThreeDFragment;
import network.HttpClientProvider;
import themes.ThemeServerRule;

/** The main screen's theme tabs over the stand-in server: the keyboard home's feature grid, the store's hot / for-you / 3D grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();


    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void makerButtonOpensTheThemeMaker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.requireView().findViewById(R.id.diyFloatAction).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TortaRenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void keyboardTabShowsFeatureThemesAndCardOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThemeHomeFragment home = (ThemeHomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        waitUntil(() -> {
            ThemeHomeFragment2 page = find(home.getChildFragmentManager().getFragments(), ThemeHomeFragment2.class);
            return page != null && !page.adapter.items.isEmpty();
        });
        ThemeHomeFragment2 feature = find(home.getChildFragmentManager().getFragments(), ThemeHomeFragment2.class);
        List<String> keys = new ArrayList<>();
        for (Item item : feature.adapter.items) {
            if (item instanceof ThemeItem) {
                keys.add(((ThemeItem) item).getTheme().getKey());
            }
        }
        // the 18 themes of the feature category, in the server's order
        assertEquals(18, keys.size());
        assertEquals("t03", keys.get(0));

        feature.adapter.itemClick.invoke((ThemeItem) feature.adapter.items.get(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("more_apps", detail.getStringExtra("key_category_name"));
    }

    @Test
    public void storeTabShowsHotThemesAndThumbOpensDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        waitUntil(() -> {
            HotThemeFragment page = find(store.getChildFragmentManager().getFragments(), HotThemeFragment.class);
            return page != null && page.adapter != null && page.adapter.getItemCount() > 0;
        });
        HotThemeFragment hot = find(store.getChildFragmentManager().getFragments(), HotThemeFragment.class);
        // every hot theme becomes a thumb; none is installed here
        assertEquals(18, hot.adapter.getItemCount());
        assertEquals("t00", ((SingleCategoryThemeThumb) hot.adapter.thumbs.get(0)).getKey());

        // the for-you page, kept beside it, loads the themes the user has not got; the 3D page loads when chosen
        ((ViewPager) store.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitUntil(() -> {
            ForyouFragment forYou = find(store.getChildFragmentManager().getFragments(), ForyouFragment.class);
            ThreeDFragment threeD = find(store.getChildFragmentManager().getFragments(), ThreeDFragment.class);
            return forYou != null && forYou.adapter != null && !forYou.adapter.items.isEmpty()
                    && threeD != null && threeD.adapter != null && threeD.adapter.getItemCount() > 0;
        });
        assertEquals(18, find(store.getChildFragmentManager().getFragments(), ForyouFragment.class).adapter.items.size());
        assertEquals(9, find(store.getChildFragmentManager().getFragments(), ThreeDFragment.class).adapter.getItemCount());

        hot.themeRecycler.measure(0, 0);
        hot.themeRecycler.layout(0, 0, 1080, 1920);
        hot.themeRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void hotListOfflineShowsErrorAndRetryLoadsIt() throws Exception {
        String live = System.getProperty(HttpClientProvider.SERVER_URL);
        // a port of this machine that nothing listens on
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        System.setProperty(HttpClientProvider.SERVER_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        String error = main.getString(R.string.server_error_text);
        waitUntil(() -> {
            HotThemeFragment page = find(store.getChildFragmentManager().getFragments(), HotThemeFragment.class);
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
        hot.emptyButton.performClick();
        waitUntil(() -> hot.adapter.getItemCount() > 0);
        assertEquals(18, hot.adapter.getItemCount());
        assertEquals(View.VISIBLE, hot.themeRecycler.getVisibility());
        assertEquals(View.GONE, ((View) hot.emptyButton.getParent()).getVisibility());
    }
}
