/*
 * Robolectric tests for the keyboard's font selector bar, opened as a user would open it. openBar
 * creates the LatinIME service and its input view, shows the menu board and clicks its "Cool
 * fonts" row. Beforehand it resets FlagStore's open boards, the enabled modules, the ZalleRio
 * instance callback and the cached style. One test waits for the server's VIP fonts to appear and
 * taps one; the other taps the last item to open the app, then closes the bar. indexOf finds an
 * item by preview text, and itemView lays out the list so a view holder exists for a position.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;

import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.zallerio.ZalleRio;
import com.bralerix.zallerio.model.ZalleRioBarItem;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.keyboard.FlagStore;
import app.observer.ZalleRioManager;
import modules.ModuleConfig;
import board.BoardType;
import themes.ThemeServerRule;
import v1.TypedItem;
import zallerio.ZalleRioSelectorBar;

@RunWith(RobolectricTestRunner.class)
public class CoolFontBarTest {
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();
    private LatinIME ime;
    private ZalleRioSelectorBar bar;

    @Before
    public void openBar() throws Exception {
        // Clears the static record of open boards left over from an earlier test.
        FlagStore.open.clear();
        // the font module as the app start registers it (AppInitializer)
        ModuleConfig.enabledModules = Arrays.asList("ZalleRio", "Sound", "Theme");
        // Routes the modular getInstance to the real ZalleRio implementation.
        com.bralerix.modularization.ZalleRio.setGetInstanceCallback(ZalleRio::getRealInstance);
        // Both are nulled so getInstance builds fresh state and no earlier style is applied.
        ZalleRioManager.instance = null;
        ZalleRio.sZalleRioStyle = null;
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputView();
        // the keyboard menu's "Cool fonts" entry opens the bar
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        RecyclerView menu = FlagStore.getBoard(BoardType.BOARD_MENU).view.findViewById(R.id.menu_entries);
        // Measuring and laying out in a 1000 by 1000 box makes RecyclerView create its rows, which
        // don't exist before layout.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Rows are matched by their visible text, and each matching row is clicked.
            if ("Cool fonts".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        // The click above opened this board, which is then read back from FlagStore.
        bar = (ZalleRioSelectorBar) FlagStore.getBoard(BoardType.EXTRA_COOL_FONT_SELECTOR_BAR);
    }

    private int indexOf(String preview) {
        // Scans the adapter data in a straight line; only ZalleRioBarItem entries carry a preview,
        // and the result is -1 when none matches.
        for (int i = 0; i < bar.adapter.data.size(); i++) {
            TypedItem item = bar.adapter.data.get(i);
            if (item instanceof ZalleRioBarItem && preview.equals(((ZalleRioBarItem) item).getZalleRioRes().getPreview())) {
                return i;
            }
        }
        return -1;
    }

    private View itemView(int position) {
        RecyclerView list = bar.selectorView.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // The wide 5000 by 200 box lays out enough items for a holder to exist at the requested
        // position.
        list.layout(0, 0, 5000, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void barShowsServerVipFontsAndAppliesTappedFont() throws Exception {
        // Up to 250 rounds of 20 ms, about 5 s, waiting for the server list to add the VIP item.
        for (int i = 0; i < 250 && indexOf("ⓗⓔⓛⓛⓞ") < 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        int vip = indexOf("ⓗⓔⓛⓛⓞ");
        // Greater than 0 means the item is present and not in the first slot.
        assertTrue(vip > 0);
        assertEquals(-1, indexOf("hello"));

        itemView(vip).performClick();
        // Tapping the item makes its preview the current style.
        assertEquals("ⓗⓔⓛⓛⓞ", ZalleRio.getInstance().getZalleRioStyle());
    }

    @Test
    public void plusOpensTheAppAndCloseButtonClosesTheBar() {
        // The last adapter item is the plus entry; tapping it starts EntryActivity with the source
        // extra.
        itemView(bar.adapter.data.size() - 1).performClick();
        Intent started = shadowOf(ime).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("kb_cool_font_recom", started.getStringExtra("key_source"));

        // Shows the bar again so the close button is tried on an open bar.
        FlagStore.showBoard(BoardType.EXTRA_COOL_FONT_SELECTOR_BAR, null);
        bar.selectorView.findViewById(R.id.iv_close_selector_bar).performClick();
        assertFalse(FlagStore.has(BoardType.EXTRA_COOL_FONT_SELECTOR_BAR));
    }
}
