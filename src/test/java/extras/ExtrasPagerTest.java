/*
 * Tests the pages of the main screen's extras tab, the fragment tagged "tab2". open waits until
 * that fragment's binding exists and its tab layout has five tabs. stickerPage goes on to the
 * sticker page and waits for its items to load, and find returns the first child fragment of a
 * given type. The tests check tab titles, clicks on stickers and text faces, reloading after the
 * server stops, and the rewarded unlock on the more-keyboards page. stickerPage is public and
 * static so that StoreTest can reuse it to reach the sticker store button.
 */
package extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.model.Sticker2;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import app.evberen.EvbeRenFragment;
import databinding.FragmentMoreKeyboardsPreviewBinding;
import databinding.FragmentStickerStoreBinding;
import preview.MoreKeyboardsFragment;
import sticker.StickerListFragment;
import textface.StoreExtraFragment;
import themes.ThemeServerRule;

/** The main screen's tab 2: the extras pager (more keyboards, stickers, fonts, sounds, text faces). */
@RunWith(RobolectricTestRunner.class)
public class ExtrasPagerTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();

    /**
     * Returns only after the binding is set and all five tabs exist, so callers can read the tabs
     * and the pager at once.
     */
    private static FragmentStickerStoreBinding open(MainActivity main) throws InterruptedException {
        EvbeRenFragment extras = (EvbeRenFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        ThemeServerRule.idleUntil(() -> extras.binding != null
                && ((FragmentStickerStoreBinding) extras.binding).tabLayout.getTabCount() == 5);
        return (FragmentStickerStoreBinding) extras.binding;
    }

    @Test
    public void extrasTabShowsPagerPagesWithTitles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping themeIV brings up the tab2 fragment that open waits on.
        main.findViewById(R.id.themeIV).performClick();
        FragmentStickerStoreBinding binding = open(main);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Each title is read from the tab's custom TextView.
            titles.add(((TextView) binding.tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(Arrays.asList("Keyboards", "Stickers", "Fonts", "Sounds", "Text faces"), titles);
    }

    public static StickerListFragment stickerPage(MainActivity main) throws InterruptedException {
        // Pager item 1 is the Stickers page, going by the title order checked above.
        main.selectTab(2, false);
        open(main).viewPager2.setCurrentItem(1, false);
        EvbeRenFragment extras = (EvbeRenFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        // The pager creates the page after the item change, so the test waits for it among tab2's
        // child fragments.
        ThemeServerRule.waitUntil(() -> find(extras, StickerListFragment.class) != null);
        StickerListFragment stickers = (StickerListFragment) find(extras, StickerListFragment.class);
        // the store's groups: Cats (3 stickers), Dogs (2)
        ThemeServerRule.waitUntil(() -> stickers.getAdapter().getItemCount() == 5
                && stickers.getRecyclerView().findViewHolderForAdapterPosition(3) != null);
        return stickers;
    }

    @Test
    public void stickerPageOpensTheStoreGroupOfASticker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StickerListFragment stickers = stickerPage(main);
        // The page shows the whole store under one adapter group keyed "-1" and hides its create
        // button.
        assertEquals("-1", stickers.getAdapter().stickerGroup.key);
        assertEquals(View.GONE, stickers.getView().findViewById(R.id.sticker_create).getVisibility());
        // Tapping position 3 opens Sticker2ContentActivity for Dogs. The group's stickers are
        // adapter items 3 and 4.
        stickers.getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Sticker2ContentActivity.class.getName(), opened.getComponent().getClassName());
        Sticker2.StickerGroup group = (Sticker2.StickerGroup) opened.getSerializableExtra("key_sticker_group");
        assertEquals("Dogs", group.name);
        assertEquals(stickers.getAdapter().items.subList(3, 5), group.stickers);
    }

    @Test
    public void stickerPageReloadsWhenTheTabComesBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StickerListFragment stickers = stickerPage(main);
        // the store can't be reached any more: shown again, the page reloads and says there is nothing
        rule.server.stop();
        // Switching to the keyboard tab and back shows the page again, which reloads it. With the
        // server stopped it shows the empty view and hides the list.
        main.findViewById(R.id.keyboardIV).performClick();
        main.findViewById(R.id.themeIV).performClick();
        ThemeServerRule.waitUntil(() -> stickers.getView().findViewById(R.id.sticker_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stickers.getRecyclerView().getVisibility());
    }

    @Test
    public void emoticonsStartOpensTextFacesAndPackOpensItsScreen() throws Exception {
        // The EMOTICONS extra with the text-face source opens the extras pager at item 4, the Text
        // faces page.
        Intent intent = new Intent().putExtra("EMOTICONS", true).putExtra("key_source", "sticker_store_textface");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        FragmentStickerStoreBinding binding = open(main);
        assertEquals(4, binding.viewPager2.getCurrentItem());
        StoreExtraFragment faces = (StoreExtraFragment) find((EvbeRenFragment) main.getSupportFragmentManager()
                .findFragmentByTag("tab2"), StoreExtraFragment.class);
        // The first pack is the first child of the page's first child view. Tapping it opens
        // EmoticonContentActivity titled "Happy", with its faces under "key_emoticons".
        View firstPack = ((android.view.ViewGroup) ((android.view.ViewGroup) faces.getView()).getChildAt(0)).getChildAt(0);
        firstPack.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EmoticonContentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Happy", started.getStringExtra("key_title"));
        assertTrue(started.getStringArrayListExtra("key_emoticons").contains("(^_^)"));
    }

    @Test
    public void moreKeyboardsPageUnlocksOnlyTheRewardedKeyboard() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2, false);
        open(main);
        EvbeRenFragment extras = (EvbeRenFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        ThemeServerRule.idleUntil(() -> find(extras, MoreKeyboardsFragment.class) != null
                && ((MoreKeyboardsFragment) find(extras, MoreKeyboardsFragment.class)).binding != null);
        MoreKeyboardsFragment page = (MoreKeyboardsFragment) find(extras, MoreKeyboardsFragment.class);
        FragmentMoreKeyboardsPreviewBinding views = (FragmentMoreKeyboardsPreviewBinding) page.binding;
        // Before any reward, the WA keyboard shows its unlock layout and no Apply button.
        assertEquals(View.VISIBLE, views.unlockWALayout.getVisibility());
        assertEquals(View.GONE, views.applyWATV.getVisibility());

        // an ad that closes before paying clears the tap
        page.waUnlocked = true;
        // waUnlocked is set as if WA unlock had been tapped. Because the ad closes first, the
        // reward that follows leaves Apply hidden.
        page.onAdClosed("general_rewarded");
        page.onRewardEarned("general_rewarded");
        assertEquals(View.GONE, views.applyWATV.getVisibility());

        page.waUnlocked = true;
        // With the flag set and the reward earned directly, only the WA entry unlocks: its Apply
        // shows and its mask hides. The TG entry keeps its unlock layout and a hidden Apply.
        page.onRewardEarned("general_rewarded");
        assertEquals(View.VISIBLE, views.applyWATV.getVisibility());
        assertEquals(View.GONE, views.waMaskView.getVisibility());
        assertEquals(View.GONE, views.applyTGTV.getVisibility());
        assertEquals(View.VISIBLE, views.unlockTGLayout.getVisibility());
    }

    /**
     * Searches only the direct children of the extras fragment. It returns null when none matches,
     * which the wait conditions above rely on.
     */
    private static Fragment find(EvbeRenFragment extras, Class<?> type) {
        for (Fragment f : extras.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
