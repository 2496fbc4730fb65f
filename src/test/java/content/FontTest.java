/*
 * Robolectric tests of fonts end to end: adding and applying through ZalleRioContentActivity and
 * ZalleRioViewModel, the stored current font, the list of added fonts, and transformChar.
 * startModules clears ZalleRioManager.instance and ZalleRio.sZalleRioStyle before each test. Every
 * test, and every simulated new process, therefore rebuilds them from storage and not from another
 * test's memory.
 */
package content;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.observer.ZalleRioManager;
import app.zallerio.FontApplyState;
import app.zallerio.ZalleRioViewModel;
import modules.ModuleConfig;

@RunWith(RobolectricTestRunner.class)
public class FontTest {
    /**
     * The preview text of one built-in font, used both to find that font and to check the stored
     * style.
     */
    private static final String CIRCLED = "\u24d7\u24d4\u24db\u24db\u24de";

    @Before
    public void startModules() {
        // as the app start does (AppInitializer)
        ModuleConfig.enabledModules = Arrays.asList("ZalleRio,Sound,Theme".split(","));
        ZalleRio.setGetInstanceCallback(com.bralerix.zallerio.ZalleRio::getRealInstance);
        ZalleRioManager.instance = null;
        com.bralerix.zallerio.ZalleRio.sZalleRioStyle = null;
    }

    /**
     * Finds a built-in font by its preview text; an unknown preview fails the test, with that
     * preview as the message.
     */
    private static ZalleRioResouce font(String preview) {
        for (ZalleRioResouce font : ZalleRioManager.getInstance().builtinFonts) {
            if (font.getPreview().equals(preview)) {
                return font;
            }
        }
        throw new AssertionError(preview);
    }

    @Test
    public void fontAddedThenAppliedAndLetterTransformed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger refreshes = new AtomicInteger();
        // Counts keyboard refresh broadcasts; adding the font must send exactly one.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refreshes.incrementAndGet();
            }
        }, new IntentFilter("action_refresh_keyboard"));
        ZalleRioResouce circled = font(CIRCLED);
        Intent intent = new Intent(context, ZalleRioContentActivity.class).putExtra("key_resource", circled);
        ZalleRioContentActivity screen = Robolectric.buildActivity(ZalleRioContentActivity.class, intent).setup().get();
        ZalleRioViewModel vm = screen.viewModel;
        assertEquals("\u24d2\u24de\u24de\u24db \u24d5\u24de\u24dd\u24e3",
                ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The state goes ADD, then DOWNLOADING on the click, then APPLY with the step at 100.
        // Reaching APPLY already sets the keyboard's style and sends the refresh, before the apply
        // button is pressed.
        assertEquals(FontApplyState.ADD, vm.stateData.getValue());
        screen.findViewById(R.id.download_button).performClick();
        assertEquals(FontApplyState.DOWNLOADING, vm.stateData.getValue());
        waitUntil(() -> vm.stateData.getValue() == FontApplyState.APPLY);
        assertEquals(100, (int) vm.stepData.getValue());
        assertTrue(ZalleRioManager.getInstance().getAddedFonts().contains(circled));
        assertEquals(CIRCLED, ZalleRio.getInstance().getZalleRioStyle());
        assertEquals(1, refreshes.get());
        assertEquals(android.view.View.VISIBLE, screen.getBinding().applyButton.getVisibility());
        assertEquals("100%", screen.getBinding().progressText.getText().toString());
        // Apply only moves the state to APPLIED, opens the try-out keyboard and finishes the
        // screen; the style was set earlier.
        screen.findViewById(R.id.apply_button).performClick();
        assertEquals(FontApplyState.APPLIED, vm.stateData.getValue());
        // applied: the try-out keyboard opens and this screen closes
        assertEquals(TryoutKeyboardActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // the keyboard now types in the font; other keys stay as they are
        assertEquals("\u24d0", ZalleRioManager.getInstance().transformChar('a', false));
        assertEquals("\u24e9", ZalleRioManager.getInstance().transformChar('Z', false));
        assertEquals("1", ZalleRioManager.getInstance().transformChar('1', false));
    }

    @Test
    public void appliedFontOutlivesTheProcessAndSameStyleIsNotRewritten() {
        Context context = RuntimeEnvironment.getApplication();
        ZalleRioResouce circled = font(CIRCLED);
        // applyZalleRio returns true for a change and false when the same font is applied again.
        assertTrue(ZalleRioManager.getInstance().applyZalleRio(context, circled));
        assertFalse(ZalleRioManager.getInstance().applyZalleRio(context, circled));
        // a new process: manager and style are read back from storage
        ZalleRioManager.instance = null;
        assertEquals(CIRCLED, ZalleRioManager.getInstance().getCurrentFont().getPreview());
        assertEquals("\u24d7", ZalleRioManager.getInstance().transformChar('h', true));
    }

    @Test
    public void addedFontsAreNewestFirstWithoutDuplicates() {
        ZalleRioManager manager = ZalleRioManager.getInstance();
        manager.addAddedFont(font(CIRCLED));
        manager.addAddedFont(font("HeLLo"));
        // A duplicate add is ignored rather than moved to the front, so the order stays HeLLo,
        // then CIRCLED.
        manager.addAddedFont(font(CIRCLED));
        assertEquals(2, manager.getAddedFonts().size());
        assertEquals("HeLLo", manager.getAddedFonts().get(0).getPreview());
        ZalleRioManager.instance = null;
        // The list survives a new manager, which shows that it is stored.
        assertEquals(2, ZalleRioManager.getInstance().getAddedFonts().size());
    }

    @Test
    public void screenWithoutFontShowsError() {
        // An Intent without key_resource sets errorData and leaves stateData null; the current
        // font is still the one whose preview is Default.
        ZalleRioViewModel vm = new ZalleRioViewModel(new Intent());
        assertTrue(vm.errorData.getValue());
        assertNull(vm.stateData.getValue());
        assertEquals("Default", ZalleRioManager.getInstance().getCurrentFont().getPreview());
    }
}
