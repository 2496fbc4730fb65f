/*
 * Tests the theme load of ThemeDetailViewModel without the activity, launching ThemeDetailLoader
 * in the view model's own scope. load polls the main looper until themeLiveData is set and then
 * returns the view model whether or not it ever was set. A missing theme therefore shows up as
 * null values, not as a failure inside load.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;
import app.theme.detail.ThemeDetailViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.ThemeServerRule;

/** The detail screen's theme load (as ThemeDetailActivity launches it) and the button state it leaves. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailLoadTest {
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();

    @Before
    public void setUp() throws Exception {
        ThemeManager.Companion.instance.init(RuntimeEnvironment.getApplication());
    }

    private ThemeDetailViewModel load(String key) throws InterruptedException {
        ThemeDetailViewModel viewModel = new ThemeDetailViewModel();
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the loader right away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ThemeDetailLoader(viewModel, key, null));
        // At most 300 rounds of idling plus a 10 ms sleep, about 3 seconds in all; the sleep gives
        // work on other threads time to post its result to the main looper.
        for (int i = 0; i < 300 && viewModel.themeLiveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel;
    }

    @Test
    public void loadedThemeShowsItsNameAndFreeDownloadState() throws Exception {
        ThemeDetailViewModel viewModel = load("t01");
        assertEquals("Neon Glow", viewModel.themeLiveData.getValue().name);
        assertEquals("t01", viewModel.themeKey);
        // The view model keeps the key it was given and the package name of the loaded theme.
        assertEquals("com.panda.theme.neonglow", viewModel.packageName);
        assertEquals(ThemeButtonState.FREE, viewModel.stateLiveData.getValue());
    }

    @Test
    public void unknownThemeLeavesNoState() throws Exception {
        // An unknown key never sets themeLiveData, so load uses all 300 rounds before it returns.
        ThemeDetailViewModel viewModel = load("no_such_theme");
        assertNull(viewModel.themeLiveData.getValue());
        assertNull(viewModel.stateLiveData.getValue());
    }
}
