/*
 * Checks how AppInitializer tells a fresh install from an upgrade using the version code saved in
 * preferences. The first test reads the records the app built at start. The second seeds an older
 * code, resets the static versionCode to -1 and calls markFirstLaunch then recordInstall on a new
 * instance.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralerix.plugin.manager.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.AppInitializer;
import app.util.PreferenceHelper;

/** First-install and upgrade records, as the app's start writes them. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    @Test
    public void freshInstallIsRecordedAtStart() {
        // Nothing is saved before a fresh Robolectric app starts, so the start counts as a first
        // install, not an upgrade, and saves version code 6.
        AppInitializer records = App.getInstance().getServiceManagerTemp();
        assertTrue(records.firstInstall);
        assertFalse(records.upgraded);
        assertEquals(6, PreferenceHelper.getInt("PREF_APP_VERSIONCODE", 0));
        assertTrue(PreferenceHelper.getBoolean("install_time_recorded", false));
    }

    @Test
    public void olderSavedVersionCountsAsUpgrade() {
        // A saved code of 5 below the current 6, with install time already recorded, counts as an
        // upgrade; the saved code is raised to 6.
        PreferenceHelper.putInt("PREF_APP_VERSIONCODE", 5);
        PreferenceHelper.putBoolean("install_time_recorded", true);
        AppInitializer.versionCode = -1;
        AppInitializer records = new AppInitializer();
        records.markFirstLaunch();
        records.recordInstall();
        assertFalse(records.firstInstall);
        assertTrue(records.upgraded);
        assertEquals(6, PreferenceHelper.getInt("PREF_APP_VERSIONCODE", 0));
    }
}
