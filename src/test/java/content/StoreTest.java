/*
 * Tests the sticker store: its join-group dialog, and the path from the main screen's sticker page
 * through the store, the create-sticker guide and an image pick to the upload screen. Robolectric
 * records started activities without launching them. Each step therefore takes the intent the
 * previous screen recorded and builds the next activity from it by hand. The pick result is fed
 * back with receiveResult.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bralerix.ui.Sticker2StoreActivity;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import sticker.GuideDialogFragment;
import sticker.StickerListFragment;

import static org.junit.Assert.assertTrue;
import static extras.ExtrasPagerTest.stickerPage;
import static themes.ThemeServerRule.waitUntil;

import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();

    @Test
    public void joinGroupOpensTheGroupPageAndCancelOnlyCloses() {
        // The group link reaches the store as the "key_group_url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sticker2StoreActivity.class)
                .putExtra("key_group_url", "https://group.example/stickers");
        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class, intent).setup().get();
        store.findViewById(R.id.join_group_button).performClick();
        // Cancel closes the dialog and starts nothing.
        store.groupDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(store.groupDialog.isShowing());
        assertEquals(null, shadowOf(store).getNextStartedActivity());

        store.findViewById(R.id.join_group_button).performClick();
        // OK also closes the dialog. It then fires an ACTION_VIEW intent for exactly the link
        // given in the extra.
        store.groupDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(store.groupDialog.isShowing());
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://group.example/stickers", view.getDataString());
    }

    @Test
    public void storeFromTheStickersPageLeadsThroughGuideAndPickToUpload() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // stickerPage first brings the main screen to a loaded sticker page. Its store button
        // opens the optimized store activity.
        stickerPage(main).getView().findViewById(R.id.sticker_store_open).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Sticker2StoreOptimizedActivity.class.getName(), opened.getComponent().getClassName());
        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreOptimizedActivity.class, opened).setup().get();
        StickerListFragment page = (StickerListFragment) store.getSupportFragmentManager().findFragmentById(R.id.sticker_store_container);
        // The store's container holds the page named "sticker2_store_all".
        assertEquals("sticker2_store_all", page.getPageName());
        page.getView().findViewById(R.id.sticker_create).performClick();
        // Create sticker shows the guide as a dialog fragment in the page's child fragment
        // manager, found by its tag.
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("sticker2_create_sticker_guide_dialog_fragment") != null);
        GuideDialogFragment guide = (GuideDialogFragment) page.getChildFragmentManager()
                .findFragmentByTag("sticker2_create_sticker_guide_dialog_fragment");
        // Confirming the guide asks for an image through ACTION_GET_CONTENT.
        guide.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent pick = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Writes the bytes of the sound_item_img drawable to picked.png in the cache directory, so
        // the pick has a non-empty file to hand over.
        File picture = new File(store.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(store.getResources().openRawResource(R.drawable.sound_item_img).readAllBytes());
        }
        // Returning the file's URI as the pick result makes the store start the upload screen. It
        // must pass one image path, pointing to a file the same length as the picked one.
        shadowOf(store).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent upload = shadowOf(store).getNextStartedActivity();
        assertEquals(Sticker2UploadStickerActivity.class.getName(), upload.getComponent().getClassName());
        ArrayList<String> paths = upload.getStringArrayListExtra("key_image_paths");
        assertEquals(1, paths.size());
        assertEquals(picture.length(), new File(paths.get(0)).length());
        assertTrue(picture.length() > 0);
    }
}
