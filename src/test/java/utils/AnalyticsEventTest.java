/*
 * Checks what Analytics.logEvent and AppEventLogger.logEvent pass to the manager's EventSender,
 * whose events list keeps the category, action, label and bundle of each event sent. setUp clears
 * that list because the sender belongs to a shared manager, and tearDown restores the default time
 * zone that the first test changes.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.bralerix.event.app.AppEventLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import analytics.Analytics;
import analytics.event.AnalyticsManager;
import ja.EventSender;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest {
    private EventSender sender;
    /**
     * Read when the test instance is built, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        sender = Analytics.getManager().sender;
        sender.events.clear();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void eventIsSentWithItsBundleAndDefaultParams() {
        // With an offset of five and a half hours, the kb_time_zone value is checked to be "5", so
        // only whole hours are reported.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsManager.EventBundle bundle = Analytics.newEventBundle(context)
                .putParam("key", "com.ikeyboard.theme.blue")
                .putParam("kb_lang", "en");
        // kb_current_time is in seconds, so the start is taken in seconds and the check allows up
        // to five seconds afterwards.
        long before = System.currentTimeMillis() / 1000;

        Analytics.logEvent(context, "theme_detail_page", "show", bundle);

        assertEquals(1, sender.events.size());
        EventSender.Event event = sender.events.get(0);
        assertEquals("theme_detail_page", event.category);
        assertEquals("show", event.action);
        Bundle sent = event.bundle;
        assertEquals("com.ikeyboard.theme.blue", sent.getString("key"));
        // default keys are written last and replace the caller's value
        assertEquals("null", sent.getString("kb_lang"));
        assertEquals("5", sent.getString("kb_time_zone"));
        long time = Long.parseLong(sent.getString("kb_current_time"));
        assertEquals(true, time >= before && time <= before + 5);
        // No source key is added when the caller does not give one.
        assertNull(sent.getString("source"));
    }

    @Test
    public void appEventCarriesItsLabelAndParams() {
        AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("button_id", "3");
        AppEventLogger.logEvent("custom_button", "button_click", "click", params);
        // Even with null params, the event still carries the default keys, such as kb_lang.
        AppEventLogger.logEvent("sticker2_store_group", "click_ok", "tech", null);

        assertEquals(2, sender.events.size());
        assertEquals("click", sender.events.get(0).label);
        assertEquals("3", sender.events.get(0).bundle.getString("button_id"));
        assertEquals("tech", sender.events.get(1).label);
        assertEquals("null", sender.events.get(1).bundle.getString("kb_lang"));
    }
}
