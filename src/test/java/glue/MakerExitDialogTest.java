/*
 * Robolectric tests for pressing back in the theme maker, TortaRenActivity: back opens an
 * AlertDialog, and each test clicks one of its buttons through a shared helper. The positive
 * button must start DiyThemeSaveActivity and leave the maker running; the negative one must finish
 * the maker, start nothing and record an analytics event. ThemeServerRule wraps every test as a
 * JUnit rule.
 */
package glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import analytics.Analytics;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.TortaRenActivity;

import ja.EventSender;
import themes.ThemeServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Back in the theme maker asks to save or to leave (the exit dialog's two buttons). */
@RunWith(RobolectricTestRunner.class)
public class MakerExitDialogTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    /**
     * Builds a fresh maker from the "home" source intent, presses back, clicks the given button on
     * the latest dialog, then idles the main looper so any posted navigation or finish has run
     * before the caller asserts.
     */
    private static TortaRenActivity backPressedAndClicked(int button) {
        TortaRenActivity maker = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        maker.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return maker;
    }

    @Test
    public void saveGoesOnToTheSaveScreen() {
        TortaRenActivity maker = backPressedAndClicked(DialogInterface.BUTTON_POSITIVE);
        assertEquals(DiyThemeSaveActivity.class.getName(),
                shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        assertFalse(maker.isFinishing());
    }

    @Test
    public void exitClosesTheMakerUnsavedAndIsLogged() {
        // Clears the analytics sender's recorded events so the last entry read below comes from
        // this click.
        Analytics.getManager().sender.events.clear();
        TortaRenActivity maker = backPressedAndClicked(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(maker.isFinishing());
        assertNull(shadowOf(maker).getNextStartedActivity());
        // Reads the newest event at index size minus one; with a single recorded event that is
        // index 0.
        EventSender.Event event = Analytics.getManager().sender.events.get(Analytics.getManager().sender.events.size() - 1);
        assertEquals("custom_exit_pop", event.category);
        assertEquals("click", event.action);
    }
}
