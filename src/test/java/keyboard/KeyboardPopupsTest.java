/*
 * Robolectric tests of two popups shown over the keyboard's input view, and of the clipboard
 * history switch. Setup resets the clipboard store singleton, FlagStore's open boards and the
 * portrait float-mode setting, which are static or service-held and would leak between tests. It
 * then creates the service and its input view. Copies go through the platform clipboard service,
 * and the main looper is idled so the store's change listener runs before any assertion.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.popup.ClipboardPopup;
import app.popup.LayoutSettingsPopup;
import app.tensor.FloatModeChecker;
import app.keyboard.FlagStore;
import board.BoardType;
import clipboard.ClipboardManager2;
import locator.ServiceLocator;
import locator.ServiceType;
import settings.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPopupsTest {
    private LatinIME ime;
    private ViewGroup inputView;

    @Before
    public void openKeyboard() {
        ClipboardManager2.instance = null;
        FlagStore.open.clear();
        ((SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING)).portraitFloatMode = -1;
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = (ViewGroup) ime.onCreateInputView();
    }

    private void copy(String text) {
        ClipboardManager cm = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", text));
        // Clipboard change callbacks arrive on the main looper. Without idling, the count label
        // would still show the value from before the copy.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clipboardPopupShowsCountRefreshesAndClears() {
        // Creating the store first makes it listen before the two copies, so the popup opens
        // showing 2 items.
        ClipboardManager2.getInstance();
        copy("one");
        copy("two");
        ClipboardPopup popup = new ClipboardPopup();
        popup.show(inputView, "clipboard");
        TextView count = popup.view.findViewById(R.id.tv_clipboard_count);
        assertEquals("2 items", count.getText().toString());
        // Showing the clipboard popup also registers the floating clear bar in FlagStore.
        assertTrue(FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR));

        copy("three");
        // While attached, the popup keeps listening, so a third copy moves its count from 2 to 3
        // without reopening.
        assertEquals("3 items", count.getText().toString());

        popup.view.findViewById(R.id.iv_clipboard_clear).performClick();
        assertEquals("0 items", count.getText().toString());
        // The clear button empties both the label and the store's item list.
        assertTrue(ClipboardManager2.getInstance().getItems().isEmpty());

        popup.detach(inputView);
        assertFalse(FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR));
        copy("four");
        // After detaching, the floating bar is unregistered and the label stays at 0 items even
        // after a fourth copy, so the popup no longer follows the clipboard.
        assertEquals("0 items", count.getText().toString());
    }

    @Test
    public void layoutSettingsPopupSwitchesFloatMode() {
        LayoutSettingsPopup popup = new LayoutSettingsPopup();
        popup.show(inputView, "layout");
        // The same float button toggles: the first click turns float mode on and the second turns
        // it off again.
        popup.view.findViewById(R.id.layout_float).performClick();
        assertTrue(FloatModeChecker.isFloatModeEnabled());
        popup.view.findViewById(R.id.layout_float).performClick();
        assertFalse(FloatModeChecker.isFloatModeEnabled());
    }

    @Test
    public void clipboardKeepsNothingWhileSwitchedOff() {
        ClipboardManager2 store = ClipboardManager2.getInstance();
        app.util.PreferenceHelper.prefs().edit()
                .putBoolean("pref_clip_switch", false).commit();
        copy("secret");
        // With the switch off, the copied text is not kept in the store.
        assertTrue(store.getItems().isEmpty());
    }
}
