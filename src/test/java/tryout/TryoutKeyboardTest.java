/*
 * Opens the try-out and setup screens under Robolectric and moves the main looper's clock by hand
 * through idle. The try-out tests start TryoutKeyboardActivity for the app's own package, then
 * check the toolbar name, the chat title row, the animated preview's pressed key and popup before
 * and after pause, and that a loaded native ad joins the list as a single ad row that stays single
 * across pause and resume. The setup test checks that step one of the setup sheet opens the
 * system's input method settings.
 */
package tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.data.model.keyboard.TryoutKeyboardAd;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.setup.ThemeSetupFragment;
import databinding.TryoutKeyboardActivityBinding;
import keyboard.preview.KeyboardPreview;
import viewholder.TryoutAdViewHolder;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardTest {
    private static void idle(long millis) {
        // idleFor moves the looper clock forward and runs every message that falls due, so timed
        // callbacks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The try-out screen opened from the keyboard for the built-in theme. */
    private static ActivityController<TryoutKeyboardActivity> tryBuiltInTheme() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own package name selects the built-in theme.
        Intent intent = TryoutKeyboardActivity.intentFactory.createPackageIntent(app, app.getPackageName(), "keyboard");
        // setup takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup();
    }

    @Test
    public void builtInThemeTriedOnAnimatedPreview() {
        ActivityController<TryoutKeyboardActivity> controller = tryBuiltInTheme();
        TryoutKeyboardActivity screen = controller.get();
        TryoutKeyboardActivityBinding binding = screen.getBinding();
        assertEquals(screen.getString(R.string.app_name), binding.toolBar.getThemeName());
        assertTrue(screen.adapter.getItems().get(0) instanceof TryoutKeyboardTitle);

        // the preview lights a random letter key with its popup every 300 ms
        KeyboardPreview preview = binding.keyboardContainer.preview;
        // 350 ms covers one 300 ms tick of the preview.
        idle(350);
        assertEquals(View.VISIBLE, preview.keyPopup.getVisibility());
        assertTrue(preview.pressedKey.pressed);
        assertEquals(preview.pressedKey.label, preview.keyPopup.getText().toString());

        // paused, the next tick releases the key and hides the popup
        controller.pause();
        // One more tick after the pause is enough for the preview to release its key.
        idle(350);
        assertNull(preview.pressedKey);
        assertEquals(View.GONE, preview.keyPopup.getVisibility());
    }

    @Test
    public void setupStepOneOpensInputMethodSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SetupKeyboardActivity setup = Robolectric.buildActivity(SetupKeyboardActivity.class,
                SetupKeyboardActivity.Companion.newIntent(app, null)).setup().get();
        // A short idle lets the fragment transaction that shows the sheet run, so that it can be
        // found by its tag.
        idle(10);
        ThemeSetupFragment sheet = (ThemeSetupFragment) setup.getSupportFragmentManager().findFragmentByTag("setup_sheet");
        assertNotNull(sheet);
        assertEquals(1, sheet.getSetupStep());
        sheet.getBinding().llStep1.performClick();
        idle(10);
        // Robolectric records the started activity instead of launching it, so its intent can be
        // checked here.
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next.getAction());
    }

    @Test
    public void loadedNativeAdJoinsTheListAsItsAdRowOnce() {
        ActivityController<TryoutKeyboardActivity> controller = tryBuiltInTheme();
        TryoutKeyboardActivity screen = controller.get();
        // The idle delivers the ad load result, which appends the ad item after the title.
        idle(10);
        assertEquals(2, screen.adapter.getItems().size());
        assertTrue(screen.adapter.getItems().get(1) instanceof TryoutKeyboardAd);
        RecyclerView list = screen.getBinding().recyclerList;
        // The list has to be measured and laid out before rows are created and bound; an unlaid
        // position gives no view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TryoutAdViewHolder row = (TryoutAdViewHolder) list.findViewHolderForAdapterPosition(1);
        // The loaded ad view is placed in the row's container exactly once.
        assertEquals(1, row.binding.adContainer.getChildCount());

        // back on screen with another ad loaded: still one ad row
        controller.pause().resume();
        idle(10);
        assertEquals(2, screen.adapter.getItems().size());
    }
}
