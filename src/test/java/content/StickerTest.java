/*
 * Tests the sticker group detail screen with no server involved. open builds a StickerGroup keyed
 * "g1" with the given name and sticker names, passes it as the "key_sticker_group" extra and
 * starts Sticker2ContentActivity. Each test presses Download and waits until the view model is
 * back in its idle state with progress 100. It then checks whether StickerManager saved the group
 * and which result the activity set.
 */
package content;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bralerix.model.Sticker2;
import com.bralerix.ui.Sticker2ContentActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.sticker.StickerState;
import app.sticker.Sticker2ContentViewModel;
import app.util.PreferenceHelper;
import store.StickerManager;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * The stickers given as varargs become the group's list, so passing none makes an empty group.
     */
    private static Sticker2ContentActivity open(String name, String... stickers) {
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = "g1";
        group.name = name;
        group.stickers = Arrays.asList(stickers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sticker2ContentActivity.class).putExtra("key_sticker_group", group);
        return Robolectric.buildActivity(Sticker2ContentActivity.class, intent).setup().get();
    }

    @Test
    public void stickerGroupSaved() throws Exception {
        Sticker2ContentActivity screen = open("Cats", "cat1.png", "cat2.png");
        Sticker2ContentViewModel vm = screen.viewModel;
        // A group that is not yet saved starts in the DOWNLOAD state.
        assertEquals(StickerState.DOWNLOAD, vm.getStickerState().getValue());
        screen.findViewById(R.id.download_button).performClick();
        waitUntil(() -> vm.getState() == vm.getIdleState() && vm.getProgressEntity().getValue() == 100);
        // A saved group is also unlocked and applied. The adapter holds one item per sticker, 2
        // here, the applied text replaces the download button, and the progress text reads "100%".
        assertTrue(StickerManager.getInstance().isSaved("Cats"));
        assertTrue(StickerManager.getInstance().isUnlocked("Cats"));
        assertEquals(StickerState.APPLIED, vm.getStickerState().getValue());
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.getBinding().appliedText.getVisibility());
        assertEquals(View.GONE, screen.getBinding().downloadButton.getVisibility());
        assertEquals("100%", screen.getBinding().progressText.getText().toString());
        // A display flag is set in preferences. The activity returns RESULT_GROUP with the group's
        // name under the "group" extra.
        assertTrue(PreferenceHelper.getBoolean("sticker2_last_display_item", false));
        assertEquals(Sticker2ContentActivity.RESULT_GROUP, shadowOf(screen).getResultCode());
        assertEquals("Cats", shadowOf(screen).getResultIntent().getStringExtra("group"));
    }

    @Test
    public void emptyGroupIsNotSaved() throws Exception {
        // An empty group runs through the same download to progress 100 but is never saved. There
        // is no result entity, the state stays DOWNLOAD and no result intent is set.
        Sticker2ContentActivity screen = open("Empty");
        Sticker2ContentViewModel vm = screen.viewModel;
        screen.findViewById(R.id.download_button).performClick();
        waitUntil(() -> vm.getState() == vm.getIdleState() && vm.getProgressEntity().getValue() == 100);
        assertFalse(StickerManager.getInstance().isSaved("Empty"));
        assertNull(vm.getResultEntity().getValue());
        assertEquals(StickerState.DOWNLOAD, vm.getStickerState().getValue());
        assertNull(shadowOf(screen).getResultIntent());
    }
}
