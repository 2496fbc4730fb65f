package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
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
import locator.ServiceType;
import settings.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class FloatKeyboardModeTest {
    private LatinIME ime;
    private int touchHeight;

    @Before
    public void openKeyboard() {
        SettingsService settings = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        settings.portraitFloatMode = -1;
        settings.landscapeFloatMode = -1;
        FloatKeyboardManager.instance = null;
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputView();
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
        assertEquals(touchHeight, keyboardArea().bottomMargin);

        RuntimeEnvironment.setQualifiers("+land");
        assertFalse(FloatModeChecker.isFloatModeEnabled());
        assertFalse(PreferenceHelper.getBoolean("pref_float_keyboard_mode_land", false));
    }

    @Test
    public void editorChangeClampsSavedMarginBelowStatusBar() {
        String key = SettingsService.getFloatMarginKey(false, true);
        PreferenceHelper.putInt(key, 100000);
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ime.onStartInputView(new EditorInfo(), false);
        ShadowLooper.idleMainLooper();
        int saved = PreferenceHelper.getInt(key, -1);
        assertTrue(saved < 100000 && saved > 0);
        assertEquals(saved, keyboardArea().bottomMargin);
    }

    @Test
    public void savedMarginNeverDropsBelowTouchStrip() {
        PreferenceHelper.putInt(SettingsService.getFloatMarginKey(false, true), 1);
        FloatKeyboardManager.getInstance().setFloatMode(true);
        ShadowLooper.idleMainLooper();
        assertEquals(touchHeight, keyboardArea().bottomMargin);
    }
}
