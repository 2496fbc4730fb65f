/*
 * Robolectric tests of ExitDialogFragment hosted by a bare AppCompatActivity, checking which of
 * the dialog's buttons or the back key finish the host. setUp shows the dialog and idles the main
 * looper so the fragment transaction runs and the binding exists before any test clicks it.
 */
package themedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.exitdialog.ExitDialogFragment;

import databinding.ExitAppDialogFragmentBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit confirmation: "exit" and back close the app's screen, "stay" only closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    private AppCompatActivity activity;
    private ExitDialogFragment dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new ExitDialogFragment();
        dialog.showDialog(activity.getSupportFragmentManager(), "exit");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitClosesTheApp() {
        ((ExitAppDialogFragmentBinding) dialog.binding).okTV.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyClosesTheAppAndStayOnlyTheDialog() {
        // Back sent to the dialog's window acts like the exit button and finishes the host.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // A second host is needed because the first is already finishing. The stay button removes
        // the dialog once the looper runs its transaction, and this host keeps running.
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExitDialogFragment stay = new ExitDialogFragment();
        stay.showDialog(other.getSupportFragmentManager(), "exit");
        shadowOf(Looper.getMainLooper()).idle();
        ((ExitAppDialogFragmentBinding) stay.binding).noTV.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(other.getSupportFragmentManager().findFragmentByTag("exit"));
        assertFalse(other.isFinishing());
    }
}
