package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.tortaren.model.ButtonEffectItem;
import com.bralerix.tortaren.model.ButtonItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import creator.ButtonPanel;
import creator.MakerServer;
import editor.TortaRenEditor;
import tortaren.ButtonManager;

@RunWith(RobolectricTestRunner.class)
public class ButtonDownloadTest {
    @Rule
    public final MakerServerRule server = new MakerServerRule();

    private static ButtonItem find(List<ButtonItem> items, String id) {
        for (ButtonItem item : items) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        throw new AssertionError("no button " + id);
    }

    @Test
    public void styleZipIsDownloadedUnpackedAndParsed() throws Exception {
        ButtonItem blue = find(ButtonPanel.loadButtons(), "blue");
        AtomicInteger result = new AtomicInteger();
        ButtonPanel.download(blue, (code, item) -> result.set(code));
        assertTrue(MakerServerRule.await(() -> result.get() != 0));
        assertEquals(1, result.get());
        assertEquals("#FFFFFF", blue.buttonInfo.textColor);
        assertTrue(blue.buttonInfo.pressed.isFile());
        assertFalse(new File(ButtonManager.getInstance().getDownloadDir(), "blue.zip").exists());
    }

    @Test
    public void effectIsDownloadedAndUnpacked() throws Exception {
        ButtonEffectItem effect = null;
        for (ButtonEffectItem item : TortaRenEditor.loadEffects()) {
            if (item.getId() == 1) {
                effect = item;
            }
        }
        AtomicInteger result = new AtomicInteger();
        TortaRenEditor.downloadEffect(effect, (code, item) -> result.set(code));
        assertTrue(MakerServerRule.await(() -> result.get() != 0));
        assertEquals(1, result.get());
        assertEquals(3, effect.effectPathList.size());
        assertTrue(effect.effectPathList.get(0).endsWith("frame_0.png"));
    }

    @Test
    public void failedDownloadIsReportedOnce() throws Exception {
        ButtonItem missing = new ButtonItem();
        missing.id = "missing";
        missing.zip = MakerServer.url("maker/zip/buttons/missing");
        AtomicInteger result = new AtomicInteger();
        ButtonPanel.download(missing, (code, item) -> result.set(code));
        assertTrue(MakerServerRule.await(() -> result.get() != 0));
        assertEquals(2, result.get());
        assertFalse(ButtonManager.getInstance().pendingDownloads.containsKey("missing"));
    }

    @Test
    public void badZipIsNotReportedAndKeepsTheArchive() throws Exception {
        ButtonItem bad = new ButtonItem();
        bad.id = "bad";
        bad.zip = MakerServer.url("maker/buttons");
        long done = ButtonManager.getInstance().executor.getCompletedTaskCount();
        AtomicInteger result = new AtomicInteger();
        ButtonPanel.download(bad, (code, item) -> result.set(code));
        assertTrue(MakerServerRule.await(() -> ButtonManager.getInstance().executor.getCompletedTaskCount() > done));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, result.get());
        assertTrue(ButtonManager.getInstance().pendingDownloads.containsKey("bad"));
        assertTrue(new File(ButtonManager.getInstance().getDownloadDir(), "bad.zip").exists());
    }
}
