/*
 * Robolectric tests that drive MainActivity as a user would and check which screen or dialog each
 * action leaves behind. Each test builds the activity afresh and acts through views, key events or
 * clicks. Before asserting, it polls with ThemeServerRule's waitUntil or idleUntil until later
 * work is done, such as a dialog's binding, an adapter being filled or a view-model state. The
 * second test passes the intent MainActivity records as started to a newly built
 * ThemeContentActivity. The two screens are linked only by that intent and by the theme folder
 * made on disk in between.
 */
package starts;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.ikeyboard.theme.panda.R;

import java.io.File;

import app.evberen.HomeStoreFragment;
import app.exitdialog.ExitDialogFragment;
import app.exitdialog.RedeemDialogFragment;
import app.foryou.ForyouFragment;
import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;
import databinding.ExitAppDialogFragmentBinding;
import databinding.RedeemDialogFragmentBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.ThemeServerRule;

/** Screens the app opens from its main screen: the redeem / exit dialogs on back, the theme content screen from "for you". */
@RunWith(RobolectricTestRunner.class)
public class StartsTest {
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();


    @Test
    public void backShowsRedeemThemesThenBackThereAsksBeforeExit() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // fragment manager exist before back is pressed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The dialog appears and its grid fills only after onBackPressed returns. The poll waits
        // for three things: the fragment is found by its tag, its binding exists, and the grid has
        // an adapter. Checking only the tag would let the casts below meet a null binding.
        waitUntil(() -> {
            Fragment redeem = main.getSupportFragmentManager().findFragmentByTag("redeem");
            return redeem instanceof RedeemDialogFragment && ((RedeemDialogFragment) redeem).binding != null
                    && ((RedeemDialogFragmentBinding) ((RedeemDialogFragment) redeem).binding).appsRV.getAdapter() != null;
        });
        RedeemDialogFragment redeem = (RedeemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        // Six is the number of items the loaded redeem grid must hold.
        assertEquals(6, ((RedeemDialogFragmentBinding) redeem.binding).appsRV.getAdapter().getItemCount());

        // Back is sent to the dialog's own window, where the key goes while the dialog is showing;
        // only the ACTION_UP half of the press is dispatched.
        redeem.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs the queued fragment transactions, so the redeem dialog is
        // gone and the exit dialog is added before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("redeem"));
        ExitDialogFragment exit = (ExitDialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit");
        ((ExitAppDialogFragmentBinding) exit.binding).okTV.performClick();
        // isFinishing turns true once finish() has been called, which is what the exit dialog's OK
        // click is checked for.
        assertTrue(main.isFinishing());
    }

    @Test
    public void forYouThemeOpensContentScreenWhoseTryOutIsLocked() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This click switches MainActivity to the tab whose fragment is tagged tab3.
        main.findViewById(R.id.myAppIV).performClick();
        HomeStoreFragment store = (HomeStoreFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        ((ViewPager) store.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // A one-element array gives the lambda a slot it can write to, since a lambda cannot
        // assign a captured local variable.
        ForyouFragment[] forYou = new ForyouFragment[1];
        waitUntil(() -> {
            for (Fragment f : store.getChildFragmentManager().getFragments()) {
                if (f instanceof ForyouFragment && ((ForyouFragment) f).adapter != null && !((ForyouFragment) f).adapter.items.isEmpty()) {
                    forYou[0] = (ForyouFragment) f;
                }
            }
            return forYou[0] != null;
        });
        RecyclerView grid = forYou[0].recyclerView;
        // A RecyclerView creates no view holders until it is measured and laid out. The 1080 x
        // 1920 layout gives position 0 a holder to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back here and replayed by hand below.
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeContentActivity.class.getName(), content.getComponent().getClassName());

        // the theme is unpacked on the device, so the content screen offers "apply", which tries it out
        String pkg = content.getStringExtra("package_name");
        // Creating the pkg/res folder under the themes directory puts the theme on the device;
        // assertTrue fails if mkdirs cannot make the folder or finds it already there.
        assertTrue(new File(ThemeManager.themesDir(RuntimeEnvironment.getApplication()), pkg + "/res").mkdirs());
        // init is called only after the folder exists, so the manager starts with this theme
        // present.
        ThemeManager.Companion.instance.init(RuntimeEnvironment.getApplication());
        ThemeContentActivity screen = Robolectric.buildActivity(ThemeContentActivity.class, content).setup().get();
        // The content screen sets its state later than setup returns; idleUntil keeps running the
        // main looper until the state is no longer null.
        ThemeServerRule.idleUntil(() -> screen.viewModel.themeState.getValue() != null);
        assertEquals(ThemeButtonState.APPLY, screen.viewModel.themeState.getValue());
        screen.getBinding().applyButton.performClick();
        Intent tryOut = shadowOf(screen).getNextStartedActivity();
        assertEquals(KeyboardTryActivity.class.getName(), tryOut.getComponent().getClassName());
        assertEquals(pkg, tryOut.getStringExtra("name"));
        // The try-out is opened with key_locked set to true, and the content screen finishes
        // itself once it has launched it.
        assertTrue(tryOut.getBooleanExtra("key_locked", false));
        assertTrue(screen.isFinishing());
    }
}
