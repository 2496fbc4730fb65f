package wallpapers;

import static org.junit.Assert.assertEquals;
import static themes.ThemeServerRule.waitUntil;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.wallpaper2.WallpaperManageFragment;
import databinding.EmptyViewBinding;
import downloads.DownloadsFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperManageTest {
    @Test
    public void deleteInEditModeRemovesTheWallpaperFromTheListAndTheHistory() throws Exception {
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("a", "first", 0, 0));
        WallpaperHistoryTest.save(WallpaperHistoryTest.wallpaper("b", "second", 0, 0));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadsFragment downloads = new DownloadsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, downloads).commitNow();
        WallpaperManageFragment manage = (WallpaperManageFragment) downloads.fragmentPagerAdapter.fragments.get(0);
        waitUntil(() -> manage.adapter.getItemCount() == 2);
        RecyclerView list = ((EmptyViewBinding) manage.binding).recyclerView;

        downloads.requireView().findViewById(R.id.editTV).performClick();
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        // the newest first: "b"
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> manage.adapter.getItemCount() == 1);
        waitUntil(() -> {
            try {
                return WallpaperHistoryTest.history().size() == 1;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("a", WallpaperHistoryTest.history().get(0).getKey());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // the last one gone: the empty view with its find-more button
        waitUntil(() -> ((EmptyViewBinding) manage.binding).llEmpty.getVisibility() == View.VISIBLE);
    }
}
