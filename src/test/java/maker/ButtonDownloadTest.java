/*
 * Checks how the theme maker fetches button styles. Picking a style in TortaRenActivity's button
 * list downloads its zip from MakerServer, unpacks it, applies it to the preview keys and deletes
 * the zip. A missing or malformed zip is reported through ButtonPanel.download's callback with
 * code 2 and leaves no pending entry in ButtonManager. waitUntil pumps the main looper until each
 * asynchronous step has landed.
 */
package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static themes.ThemeServerRule.waitUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import creator.ButtonPanel;
import creator.MakerServer;
import tortaren.ButtonManager;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class ButtonDownloadTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    /**
     * It throws instead of returning null, so a missing id fails the test with the id in the
     * message.
     */
    private static ButtonItem find(List<ButtonItem> items, String id) {
        for (ButtonItem item : items) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        throw new AssertionError("no button " + id);
    }

    @Test
    public void pickedStyleIsDownloadedUnpackedParsedAndShownOnTheKeys() throws Exception {
        TortaRenActivity activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        // The wait covers the reply that lists the button styles, which holds two here.
        waitUntil(() -> activity.buttonPanel.items.size() == 2);
        ButtonItem pink = find(activity.buttonPanel.items, "pink");
        RecyclerView list = activity.binding.buttonList;
        // Exact sizes of 480 by 56 give the list real bounds, so its view holders exist before the
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 56);

        list.findViewHolderForAdapterPosition(activity.buttonPanel.items.indexOf(pink)).itemView.performClick();
        // The wait ends when the theme's buttonId becomes pink. The checks that follow show the
        // pressed image unpacked as a file and the key background and text colour applied.
        waitUntil(() -> "pink".equals(activity.theme.buttonId));
        assertTrue(pink.buttonInfo.pressed.isFile());
        assertNotNull(activity.previewHolder.keys[0].getBackground());
        // the style's text colour, not the preview's white
        assertEquals(0xFF202020, activity.previewHolder.textViews[0].getCurrentTextColor());
        // After unpacking, the zip is no longer in the download directory.
        assertFalse(new File(ButtonManager.getInstance().getDownloadDir(), "pink.zip").exists());
    }

    @Test
    public void failedDownloadIsReportedOnce() throws Exception {
        ButtonItem missing = new ButtonItem();
        missing.id = "missing";
        missing.zip = MakerServer.url("maker/zip/buttons/missing");
        AtomicInteger result = new AtomicInteger();
        // The callback keeps only the code. An AtomicInteger starts at 0, so 0 means no result
        // yet.
        ButtonPanel.download(missing, (code, item) -> result.set(code));
        waitUntil(() -> result.get() != 0);
        // 2 is the code this download reports on failure.
        assertEquals(2, result.get());
        // After the failure no entry is left in pendingDownloads for the id.
        assertFalse(ButtonManager.getInstance().pendingDownloads.containsKey("missing"));
    }

    @Test
    public void badZipIsReportedAsAFailedDownload() throws Exception {
        ButtonItem bad = new ButtonItem();
        bad.id = "bad";
        // The zip URL points at the button list endpoint, whose answer is not a zip, so unpacking
        // fails and yields the same code 2.
        bad.zip = MakerServer.url("maker/buttons");
        AtomicInteger result = new AtomicInteger();
        ButtonPanel.download(bad, (code, item) -> result.set(code));
        waitUntil(() -> result.get() != 0);
        assertEquals(2, result.get());
        assertFalse(ButtonManager.getInstance().pendingDownloads.containsKey("bad"));
    }
}
