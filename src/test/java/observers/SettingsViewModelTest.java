package observers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.settings.SettingsItem;
import app.settings.SettingsViewModel;

/** The settings screen's list: SettingsViewModel loads it off the main thread and posts it on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewModelTest {
    @Test
    public void settingsListIsLoadedWithEveryActionType() throws Exception {
        SettingsViewModel vm = new SettingsViewModel((Application) RuntimeEnvironment.getApplication());
        // Up to 500 rounds of 10 ms, about five seconds. Idling the main looper delivers the
        // posted list, and the sleep gives the background load time to finish.
        for (int i = 0; i < 500 && vm.getItemsView().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<Integer> types = new ArrayList<>();
        for (SettingsItem item : vm.getItemsView().getValue()) {
            types.add(item.type);
        }
        // the types AppSettingsActivity acts on: dictionary, language, settings, feedback, FAQ, about, share
        assertEquals(List.of(1, 3, 5, 6, 7, 9, 11), types);
    }
}
