/*
 * Robolectric tests for the check of the saved emoji package that runs when the keyboard's input
 * view opens. The test object subscribes itself to the default EventBus and records each EventMsg
 * type. openInputView creates LatinIME, builds its input view and polls until event type 27
 * arrives, which the tests treat as the end of the check. A package that isn't installed is reset
 * to "default" and the emoji service is marked updated, while "System" and the app's own package
 * are kept. A third test shows that event type 5 is posted only once the remote_config preference
 * function_strip_entry_on_top is "1".
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.inputmethod.latin.LatinIME;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import event.EventMsg;
import locator.ServiceLocator;
import locator.ServiceType;
import service.EmojiService;
import settings.SettingsService;
import suggest.report.SuggestionManager;

@RunWith(RobolectricTestRunner.class)
public class EmojiPackageResetTest {
    /**
     * Event types in arrival order, appended by onEvent.
     */
    private final List<Integer> events = new ArrayList<>();
    private SettingsService settings;
    private EmojiService emoji;

    /**
     * EventBus calls this for each EventMsg posted while the test object is registered.
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        events.add(msg.type);
    }

    @Before
    public void setUp() {
        settings = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        emoji = (EmojiService) ServiceLocator.getService(ServiceType.SERVICE_EMOJI);
        // Reset because the emoji service comes from the shared ServiceLocator.
        emoji.updated = false;
        // Registered here and unregistered in tearDown, so events are collected only while a test
        // runs.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Opens the keyboard's input view and waits until its fun panel's package check has run. */
    private void openInputView() throws InterruptedException {
        Robolectric.buildService(LatinIME.class).create().get().onCreateInputView();
        // Up to 500 rounds of 10 ms, about 5 s, idling the main looper so posted events get
        // delivered.
        for (int i = 0; i < 500 && !events.contains(27); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(events.contains(27));
    }

    @Test
    public void uninstalledEmojiPackageResetsToDefault() throws InterruptedException {
        settings.setPackageSetting("com.example.emoji.removed");
        openInputView();
        assertEquals("default", settings.getPackageSetting());
        assertTrue(emoji.updated);
        // The reset also posts types 43 and 28 besides 27.
        assertTrue(events.containsAll(List.of(43, 28, 27)));
    }

    @Test
    public void systemOrInstalledPackageStays() throws InterruptedException {
        settings.setPackageSetting("System");
        openInputView();
        assertEquals("System", settings.getPackageSetting());

        String installed = RuntimeEnvironment.getApplication().getPackageName();
        settings.setPackageSetting(installed);
        // Cleared so the wait below needs a new event 27 from the second opening.
        events.clear();
        openInputView();
        assertEquals(installed, settings.getPackageSetting());
        assertFalse(emoji.updated);
    }

    @Test
    public void stripEntryOnTopConfigPostsEvent5() throws InterruptedException {
        // Nulled so the next opening builds a new SuggestionManager that reads the current config.
        SuggestionManager.instance = null;
        openInputView();
        assertFalse(events.contains(5));

        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit()
                .putString("function_strip_entry_on_top", "1").commit();
        SuggestionManager.instance = null;
        events.clear();
        openInputView();
        assertTrue(events.contains(5));
    }
}
