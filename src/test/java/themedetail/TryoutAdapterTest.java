/*
 * Binds one row of each kind in TryoutAdapter. A title item and an ad item are added to the item
 * list, a holder is created for each position's view type against a plain FrameLayout parent, and
 * each is bound. The test checks the holder class, the "Today" time text and that both rows are
 * held to 70% of the display width.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.listing.TryoutAdapter;

import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewholder.TryoutAdViewHolder;
import viewholder.TryoutTitleViewHolder;

/** The try-out screen's chat-like list: a dated message row and an ad row, each 70% of the screen wide. */
@RunWith(RobolectricTestRunner.class)
public class TryoutAdapterTest {
    @Test
    public void titleAndAdRowsAreBound() {
        Application app = RuntimeEnvironment.getApplication();
        // The expected width uses the same 0.7 factor truncated to an int; on a display 480 pixels
        // wide it comes to 336.
        int width = (int) (app.getResources().getDisplayMetrics().widthPixels * 0.7f);
        TryoutAdapter adapter = new TryoutAdapter();
        adapter.getItems().add(new TryoutKeyboardTitle(0, "10:30"));
        // The ad item carries null, so this checks that the row's container gets its width even
        // with no ad to show.
        adapter.getItems().add(new TryoutKeyboardAd(null));
        FrameLayout parent = new FrameLayout(app);

        // getItemViewType decides which holder class onCreateViewHolder builds, so each position
        // is created with its own type.
        RecyclerView.ViewHolder title = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(title, 0);
        assertTrue(title instanceof TryoutTitleViewHolder);
        assertEquals("Today 10:30", ((TryoutTitleViewHolder) title).binding.tvChatTime.getText().toString());
        assertEquals(width, ((TryoutTitleViewHolder) title).binding.tvChatTitle.getMaxWidth());

        RecyclerView.ViewHolder ad = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(ad, 1);
        assertTrue(ad instanceof TryoutAdViewHolder);
        assertEquals(width, ((TryoutAdViewHolder) ad).binding.adContainer.getLayoutParams().width);
    }
}
