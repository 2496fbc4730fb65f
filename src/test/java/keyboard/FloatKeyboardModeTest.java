/*
 * Robolectric tests for the floating keyboard mode managed by FloatKeyboardManager. Each test
 * first resets both orientation settings and the manager singleton, then creates LatinIME with its
 * input view and reads the touch strip height. Turning float mode on stores a portrait-only
 * preference and sets the keyboard area's bottom margin. The float size icon opens and closes a
 * position popup through PopupManager, and saved margins are clamped to stay below the status bar
 * and no lower than the touch strip.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.tensor.FloatModeChecker;
import app.util.PreferenceHelper;
import floatlayout.FloatKeyboardManager;
import locator.ServiceLocator;
import popup.PopupItem;
import popup.PopupManager;
import locator.ServiceType;
import settings.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class FloatKeyboardModeTest {
    private LatinIME ime;
    private int touchHeight;

    @Before
    public void openKeyboard() {
        SettingsService settings = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        // Both orientation float-mode settings are set to -1 and the singleton is nulled, so each
        // test starts with float mode off and a fresh manager.
        settings.portraitFloatMode = -1;
        settings.landscapeFloatMode = -1;
        FloatKeyboardManager.instance = null;
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputView();
        // The touch strip height in pixels, which is also the smallest bottom margin the tests
        // expect for the floating keyboard.
        touchHeight = ime.getResources().getDimensionPixelSize(R.dimen.float_mode_touch_height);
    }

    private RelativeLayout.LayoutParams keyboardArea() {
        return (RelativeLayout.LayoutParams) ime.inputView.floatKeyboardLayout.getLayoutParams();
    }

    @Test
    public void floatModeTurnsOnInPortraitOnly() {
        assertFalse(FloatModeChecker.isFloatModeEnabled());
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ShadowLooper.idleMainLooper();
        assertTrue(FloatModeChecker.isFloatModeEnabled());
        assertTrue(PreferenceHelper.getBoolean("pref_float_keyboard_mode_port", false));
        // Turning the mode on stores the portrait preference and lifts the keyboard by exactly the
        // touch strip.
        assertEquals(touchHeight, keyboardArea().bottomMargin);

        // Under landscape qualifiers the mode is read from the landscape preference, which was
        // never set.
        RuntimeEnvironment.setQualifiers("+land");
        assertFalse(FloatModeChecker.isFloatModeEnabled());
        assertFalse(PreferenceHelper.getBoolean("pref_float_keyboard_mode_land", false));
    }

    @Test
    public void floatSizeIconTogglesPositionPopup() {
        PopupManager.instance.popups.clear();
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ShadowLooper.idleMainLooper();
        // The input view is put in an activity's window so the popup has an attached view to
        // anchor to.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(ime.inputView);
        ImageView icon = ime.inputView.floatSizeIcon;
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        // The first tap opens exactly one popup and swaps the icon to its selected drawable.
        assertEquals(1, PopupManager.instance.popups.size());
        assertEquals(R.drawable.img_float_size_selected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        PopupItem popup = PopupManager.instance.popups.get(0);
        // The popup's bottom option sets the margin to 0.
        popup.popupWindow.getContentView().findViewById(R.id.float_size_bottom).performClick();
        assertEquals(0, keyboardArea().bottomMargin);

        // A second tap closes the popup and restores the plain icon.
        icon.performClick();
        assertTrue(PopupManager.instance.popups.isEmpty());
        assertEquals(R.drawable.img_float_size, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editorChangeClampsSavedMarginBelowStatusBar() {
        String key = SettingsService.getFloatMarginKey(false, true);
        // A margin of 100000 px is taller than the screen, so starting input must clamp it.
        PreferenceHelper.putInt(key, 100000);
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ime.onStartInputView(new EditorInfo(), false);
        ShadowLooper.idleMainLooper();
        int saved = PreferenceHelper.getInt(key, -1);
        // The saved value is rewritten to the clamped margin, which lies strictly between 0 and
        // 100000, and the layout uses it.
        assertTrue(saved < 100000 && saved > 0);
        assertEquals(saved, keyboardArea().bottomMargin);
    }

    @Test
    public void savedMarginNeverDropsBelowTouchStrip() {
        // A saved margin of 1, below the touch strip, is expected to come back raised to
        // touchHeight.
        PreferenceHelper.putInt(SettingsService.getFloatMarginKey(false, true), 1);
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ShadowLooper.idleMainLooper();
        assertEquals(touchHeight, keyboardArea().bottomMargin);
    }
}
