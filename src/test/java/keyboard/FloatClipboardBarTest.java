/*
 * Robolectric tests for the floating clipboard bar that ClipboardPopup shows over the keyboard.
 * openKeyboard resets the clipboard store and open boards, creates LatinIME and its input view,
 * and places that view in an activity so posted work runs. Text copied to the system clipboard
 * reaches the store after the main looper idles, and the bar's count follows it. The tests cover
 * clearing, switching saving off and back on through the guide, the one-time first-run and switch
 * tips, and opening with saving already off. detach must remove the bar's views and drop the
 * store's callback.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.keyboard.FlagStore;
import app.popup.ClipboardPopup;
import app.util.PreferenceHelper;
import clipboard.ClipboardManager2;

/** The floating clipboard bar (clipboard/panel/ClipboardPanel) the clipboard popup shows over the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class FloatClipboardBarTest {
    private LatinIME ime;
    private ViewGroup inputView;
    private ClipboardPopup popup;

    @Before
    public void openKeyboard() {
        // Nulled so ClipboardManager2.getInstance starts without items from another test.
        ClipboardManager2.instance = null;
        FlagStore.open.clear();
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = (ViewGroup) ime.onCreateInputView();
        // the input view in a window, as the system shows it, so that its posted tips run
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(inputView);
        popup = new ClipboardPopup();
    }

    /**
     * Sets the primary clip, then idles so the clip-change listener has added the text to the
     * store.
     */
    private void copy(String text) {
        ((ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", text));
        ShadowLooper.idleMainLooper();
    }

    private View find(int id) {
        return inputView.findViewById(id);
    }

    @Test
    public void barCountsClearsAndSwitchesSaving() {
        ClipboardManager2 store = ClipboardManager2.getInstance();
        copy("one");
        copy("two");
        popup.show(inputView, "clipboard");
        TextView count = (TextView) find(R.id.tv_float_clipboard_count);
        // Two copies before opening give "2 items"; a third copy while the bar is open updates it
        // to "3 items".
        assertEquals("2 items", count.getText().toString());
        copy("three");
        assertEquals("3 items", count.getText().toString());

        find(R.id.iv_float_clipboard_clear).performClick();
        assertEquals("0 items", count.getText().toString());
        assertTrue(store.getItems().isEmpty());
        // Once the list is cleared, the clear button no longer has a click listener.
        assertFalse(find(R.id.iv_float_clipboard_clear).hasOnClickListeners());

        // switching saving off shows the guide; its "turn on" switches it back and hides it
        CheckBox enable = (CheckBox) find(R.id.switch_clipboard_enable);
        // The click toggles the checkbox off, which turns saving off in the store.
        enable.performClick();
        assertFalse(store.isEnabled());
        assertEquals(View.VISIBLE, find(R.id.cl_clipboard_switch_guide).getVisibility());
        find(R.id.tv_guide_turn_on).performClick();
        assertTrue(enable.isChecked());
        assertTrue(store.isEnabled());
        assertEquals(View.GONE, find(R.id.cl_clipboard_switch_guide).getVisibility());

        // Detaching removes the bar's views and clears the store's callback.
        popup.detach(inputView);
        assertNull(find(R.id.tv_float_clipboard_count));
        assertNull(store.callback);
    }

    @Test
    public void firstRunTipLeadsToTheSwitchTipOnce() {
        // On fresh preferences the first open shows the first-run tip.
        popup.show(inputView, "clipboard");
        View tip = find(R.id.ll_clipboard_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        // Idling runs the posted work that adds the switch tip bubble.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(1, ((ViewGroup) find(R.id.bubble_container)).getChildCount());
        // Storing false for clipboard_switch_tip records that the switch tip has been shown.
        assertFalse(PreferenceHelper.getBoolean("clipboard_switch_tip", true));

        popup.detach(inputView);
        // On reopening, neither tip appears again because the flag was saved.
        popup.show(inputView, "clipboard");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, find(R.id.ll_clipboard_tip).getVisibility());
        assertEquals(0, ((ViewGroup) find(R.id.bubble_container)).getChildCount());
    }

    @Test
    public void savingOffAtOpenShowsTheGuideWithClearDisabled() {
        // Saving is stored as off before the bar opens.
        PreferenceHelper.putBoolean("pref_clip_switch", false);
        popup.show(inputView, "clipboard");
        assertEquals(View.VISIBLE, find(R.id.cl_clipboard_switch_guide).getVisibility());
        assertFalse(find(R.id.iv_float_clipboard_clear).isEnabled());
        assertFalse(((CheckBox) find(R.id.switch_clipboard_enable)).isChecked());
    }
}
