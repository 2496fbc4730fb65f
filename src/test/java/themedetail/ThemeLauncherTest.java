/*
 * Checks ThemeLauncher against a keyboard app registered with Robolectric's package manager.
 * Launching an app that is not installed starts nothing; launching an installed one starts its
 * launcher activity with the theme extras.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.ThemeLauncher;

/** Opening another installed keyboard app with this theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeLauncherTest {
    @Test
    public void opensTheKeyboardAppWithThemeExtrasAndIgnoresAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName("com.other.keyboard", "com.other.keyboard.Main");
        // The activity needs a MAIN and LAUNCHER filter so it can be resolved as the app's launch
        // entry.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        new ThemeLauncher().launch(app, "com.not.installed", false, false);
        assertNull(shadowOf(app).getNextStartedActivity());

        // themepackname carries this app's own package, not the target's, and themename is a fixed
        // label.
        new ThemeLauncher().launch(app, "com.other.keyboard", true, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertTrue(started.getBooleanExtra("fromtheme", false));
        assertEquals(app.getPackageName(), started.getStringExtra("themepackname"));
        assertTrue(started.getBooleanExtra("wa_specific_theme", false));
        assertEquals("Panda Keyboard Themes", started.getStringExtra("themename"));
    }
}
