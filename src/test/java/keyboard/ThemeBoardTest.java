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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.keyboard.FlagStore;
import app.keyboard.board.BoardThemeModule;
import board.BoardType;

@RunWith(RobolectricTestRunner.class)
public class ThemeBoardTest {

    @Test
    public void menuThemeEntryOpensBoardWithQuickThemesAndBackHidesIt() {
        FlagStore.open.clear();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        ViewGroup inputView = (ViewGroup) ime.onCreateInputView();
        // shown in a window, as the keyboard's window shows it, so the board's delayed post runs
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(inputView);
        FlagStore.showBoard(BoardType.BOARD_MENU, null);
        RecyclerView menu = FlagStore.getBoard(BoardType.BOARD_MENU).view.findViewById(R.id.menu_entries);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Theme".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        BoardThemeModule board = (BoardThemeModule) FlagStore.getBoard(BoardType.BOARD_THEME);
        assertEquals(inputView, board.view.getParent());
        assertEquals("Theme", board.titleView.getText().toString());
        // no colorMenuBgMask in the built-in theme: the dark mask
        assertEquals(0x33000000, ((ColorDrawable) board.view.findViewById(R.id.main_menu).getBackground()).getColor());

        // the quick-theme popup opens 100 ms later, listing the built-in theme as applied
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(board.layoutState.isShowing());
        ViewGroup list = board.popContainer.findViewById(R.id.quick_theme_list);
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
        assertFalse(board.isVisible());
    }
}
