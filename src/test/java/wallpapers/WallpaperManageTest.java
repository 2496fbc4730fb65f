/*
 * Exercises the saved-wallpaper manage page inside the downloads screen. The first test saves two
 * wallpapers with WallpaperHistoryTest's helpers and opens the downloads screen from the main
 * screen's button. It then turns edit mode on and deletes both entries one at a time, checking
 * both the adapter and the stored history, and follows the empty view's find-more button back to
 * MainActivity with CLEAR_TOP set. The second test rebuilds the downloads screen and checks that
 * the edit switch still reaches the page shown.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper2.WallpaperManageFragment;
import databinding.EmptyViewBinding;
import downloads.DownloadsActivity;
import downloads.DownloadsFragment;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class WallpaperManageTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    @Test
    public void downloadsFromTheMainScreenDeleteInEditModeThenFindMoreReturns() throws Exception {
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("a", "first", 0, 0));
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("b", "second", 0, 0));
        // the main screen's downloads button opens the downloads screen above it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.downloadsTV).performClick();
        // The downloads activity is built from the Intent the main screen started, because
        // Robolectric only records that Intent.
        DownloadsActivity host = Robolectric.buildActivity(DownloadsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The downloads fragment is taken as the host's first fragment.
        DownloadsFragment downloads = (DownloadsFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The page is read through the pager adapter's fragment list. The second test reads it
        // from childFragmentManager instead, after the screen is rebuilt.
        WallpaperManageFragment manage = (WallpaperManageFragment) downloads.fragmentPagerAdapter.fragments.get(0);
        waitUntil(() -> manage.adapter.getItemCount() == 2);
        RecyclerView list = ((EmptyViewBinding) manage.binding).recyclerView;

        downloads.requireView().findViewById(R.id.editTV).performClick();
        // The wait needs a holder at position 0 and its delete icon visible, which shows the edit
        // switch has reached the page.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        // the newest first: "b"
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // A smaller adapter alone does not show that storage changed, so the history is waited on
        // as well.
        waitUntil(() -> manage.adapter.getItemCount() == 1);
        waitUntil(() -> {
            try {
                // history() can throw InterruptedException and a BooleanSupplier cannot, so the
                // exception is rethrown as an AssertionError.
                return WallpaperHistoryTest.history().size() == 1;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // The one left is a, so the entry deleted at position 0 was b.
        assertEquals("a", WallpaperHistoryTest.history().get(0).getKey());

        // Edit mode is still on, so the remaining row's delete icon works without another tap.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // the last one gone: the empty view with its find-more button
        waitUntil(() -> ((EmptyViewBinding) manage.binding).llEmpty.getVisibility() == View.VISIBLE);
        // find more goes back to the main screen, closing the ones above it
        ((EmptyViewBinding) manage.binding).llFindMore.performClick();
        Intent back = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Masking the flags checks CLEAR_TOP alone, and other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void editSwitchReachesTheShownPageAfterTheScreenIsMadeAgain() throws Exception {
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("a", "first", 0, 0));
        // rotation: the pager restores its own page
        DownloadsActivity host = Robolectric.buildActivity(DownloadsActivity.class).setup().recreate().get();
        DownloadsFragment downloads = (DownloadsFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The page is taken from the downloads fragment's child fragment manager, where the
        // restored page is attached.
        WallpaperManageFragment manage = (WallpaperManageFragment) downloads.getChildFragmentManager().getFragments().get(0);
        waitUntil(() -> manage.adapter.getItemCount() == 1);

        downloads.requireView().findViewById(R.id.editTV).performClick();
        // The switch acts on the view model at once: the first wallpaper's hasDelete is true with
        // no wait.
        assertTrue(manage.getViewModel().wallpapers.getValue().get(0).getHasDelete());
    }
}
