/*
 * Robolectric tests of the keyboard menu board. Each test builds the input method service, takes
 * its input view, opens the menu through FlagStore, and checks what opening, hiding and closing
 * the menu do to the view tree and to registered state. Setup first clears the clipboard store
 * singleton and FlagStore's open boards, because both are static and would otherwise carry boards
 * and items over from an earlier test. Menu entries are found by their shown title after a forced
 * layout, so a missing entry fails with its title as the message.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.keyboard.FlagStore;
import app.keyboard.board.BoardMenuModule;
import board.BoardType;
import clipboard.ClipboardManager2;
import locator.ServiceLocator;
import locator.ServiceType;
import service.StateService;

@RunWith(RobolectricTestRunner.class)
public class KeyboardMenuTest {
    private ViewGroup inputView;

    @Before
    public void openKeyboard() {
        ClipboardManager2.instance = null;
        FlagStore.open.clear();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = (ViewGroup) ime.onCreateInputView();
    }

    private View entry(BoardMenuModule menu, String title) {
        RecyclerView list = menu.view.findViewById(R.id.menu_entries);
        // The RecyclerView has no item views until it is measured and laid out. Entries that fall
        // outside the 1000 by 1000 box never become children, so they cannot be found by title.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        // The title becomes the failure message, so a renamed or hidden entry is reported by the
        // text that was looked for.
        throw new AssertionError(title);
    }

    @Test
    public void menuOpensClipboardPopupAndClosesItWhenTheMenuGoes() {
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        BoardMenuModule menu = (BoardMenuModule) FlagStore.getBoard(BoardType.BOARD_MENU);
        // Showing the menu attaches its view directly to the input view.
        assertEquals(inputView, menu.view.getParent());
        int before = inputView.getChildCount();
        entry(menu, "Clipboard").performClick();
        assertEquals(before + 2, inputView.getChildCount()); // the popup and the floating clipboard bar
        assertTrue(FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR));

        FlagStore.closeBoard(BoardType.BOARD_MENU);
        assertFalse(FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR));
        assertNull(menu.view.getParent());
        // Closing the menu removes the popup, the floating bar and the menu itself, so three views
        // leave. If the count was 5 before, it rises to 7 on the click and then falls to 4.
        assertEquals(before - 1, inputView.getChildCount());
    }

    @Test
    public void menuTakesTheKeyboardSizeResetOnceAndUnregistersOnClose() {
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        BoardMenuModule menu = (BoardMenuModule) FlagStore.getBoard(BoardType.BOARD_MENU);
        StateService state = (StateService) ServiceLocator.getService(ServiceType.SERVICE_STATE);
        // The reset flag is put through a pipeline with another owner name but the same
        // "KeyboardSize" key. The menu's own sizeConfig shares the key, so it sees the flag, and
        // re-showing the menu must leave it read as null.
        state.createPipeline("Settings", "KeyboardSize").putValue("reset_size_pipeline", Boolean.TRUE);
        FlagStore.hideBoard(BoardType.BOARD_MENU);
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        assertNull(menu.sizeConfig.getResetSize());

        FlagStore.closeBoard(BoardType.BOARD_MENU);
        // Closing, unlike hiding, drops the menu's pipeline reference entirely.
        assertNull(menu.sizeConfig);
    }
}
