/*
 * Robolectric tests of the theme board opened from the keyboard menu's Theme entry. They check its
 * title, its background mask, and the quick-theme popup list with the applied theme selected. They
 * also check how the theme and back buttons toggle the popup and hide the board. The input view is
 * put into an activity window so that delayed posts run when the looper is advanced. The second
 * test writes a theme folder to disk, reinitialises the theme manager, and applies that theme from
 * the list. It then checks that the selection moves and that a freshly opened board shows a
 * different mask.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.keyboard.FlagStore;
import app.keyboard.board.BoardThemeModule;
import app.permission.ThemeManager;
import board.BoardType;

@RunWith(RobolectricTestRunner.class)
public class ThemeBoardTest {
    private LatinIME ime;
    private ViewGroup inputView;

    @Before
    public void openKeyboard() {
        FlagStore.open.clear();
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = (ViewGroup) ime.onCreateInputView();
        // shown in a window, as the keyboard's window shows it, so the board's delayed post runs
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(inputView);
    }

    /** The keyboard menu's "Theme" entry; the quick-theme popup opens 100 ms after the board. */
    private BoardThemeModule openThemeBoard() {
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        RecyclerView menu = FlagStore.getBoard(BoardType.BOARD_MENU).view.findViewById(R.id.menu_entries);
        menu.measure(0, 0);
        // The menu list is measured and laid out so its entry views exist and can be clicked.
        menu.layout(0, 0, 1000, 1000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every entry titled Theme is clicked; the loop does not stop at the first match.
            if ("Theme".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        // The looper clock advances by exactly the popup's delay, so the delayed post runs before
        // the board is returned.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (BoardThemeModule) FlagStore.getBoard(BoardType.BOARD_THEME);
    }

    private static int mask(BoardThemeModule board) {
        // The mask is the ARGB colour of the main_menu background's ColorDrawable, such as
        // 0x33000000.
        return ((ColorDrawable) board.view.findViewById(R.id.main_menu).getBackground()).getColor();
    }

    @Test
    public void menuThemeEntryOpensBoardWithQuickThemesAndBackHidesIt() {
        BoardThemeModule board = openThemeBoard();
        assertEquals(inputView, board.view.getParent());
        assertEquals("Theme", board.titleView.getText().toString());
        // no colorMenuBgMask in the built-in theme: the dark mask
        assertEquals(0x33000000, mask(board));

        assertTrue(board.layoutState.isShowing());
        ViewGroup list = board.popContainer.findViewById(R.id.quick_theme_list);
        // Entry 0 is the built-in theme. It is labelled with the app name and selected because it
        // is the applied theme.
        assertEquals(ime.getString(R.string.app_name), ((TextView) list.getChildAt(0)).getText().toString());
        assertTrue(list.getChildAt(0).isSelected());

        // the theme button hides and shows the popup
        View themeButton = board.view.findViewById(R.id.theme_btn);
        themeButton.performClick();
        assertFalse(board.layoutState.isShowing());
        themeButton.performClick();
        assertTrue(board.layoutState.isShowing());

        // back hides the board and drops its popup
        board.view.findViewById(R.id.back_btn).performClick();
        assertEquals(View.GONE, board.view.getVisibility());
        assertFalse(board.layoutState.isShowing());
        // Back leaves the view attached but GONE, and the board reports itself not visible.
        assertFalse(board.isVisible());
    }

    @Test
    public void tappedQuickThemeIsAppliedAndWindGetsTheLightMask() throws Exception {
        // A theme is a folder named by its package under the themes directory, holding a res
        // folder and a name file. init rescans the directory, so this theme appears at index 1
        // after the built-in entry.
        File folder = new File(ThemeManager.themesDir(ime), "com.example.wind");
        new File(folder, "res").mkdirs();
        Files.write(new File(folder, ThemeManager.NAME_FILE).toPath(), "Wind".getBytes(StandardCharsets.UTF_8));
        ThemeManager.INSTANCE.init(ime);
        BoardThemeModule board = openThemeBoard();
        ViewGroup list = board.popContainer.findViewById(R.id.quick_theme_list);
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ThemeManager.INSTANCE.isApplied("com.example.wind"));
        // The list is read from popContainer again after the apply, and the selection has moved
        // from entry 0 to entry 1.
        list = board.popContainer.findViewById(R.id.quick_theme_list);
        assertFalse(list.getChildAt(0).isSelected());
        assertTrue(list.getChildAt(1).isSelected());

        FlagStore.closeBoard(BoardType.BOARD_THEME);
        // Closing the board and opening a fresh one shows the mask for the applied theme:
        // 0x33ffffff instead of the built-in 0x33000000.
        assertEquals(0x33ffffff, mask(openThemeBoard()));
    }
}
