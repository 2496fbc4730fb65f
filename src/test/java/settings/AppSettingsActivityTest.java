/*
 * Covers three settings screens. AppSettingsActivity's list routes the About item to
 * AboutActivity. AboutActivity copies device info to the clipboard after a burst of taps on its
 * version button. LanguageChooserActivity's search filters rows and closes, and a picked row sets
 * LanguageManager's current language.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.settings.AboutActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import app.settings.SettingsItem;
import lang.LanguageManager;

/** The app settings screen: its list opens About; the language chooser's search closes through ClickHandler kind 1. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    @Test
    public void settingsListIsShownAndAboutRowOpensAbout() throws Exception {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        // The list loads off the main thread, so the test idles the main looper and sleeps 10 ms
        // up to 500 times, about five seconds at most, until the adapter has items.
        for (int i = 0; i < 500 && activity.adapter.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        SettingsItem about = null;
        for (SettingsItem item : activity.adapter.items) {
            // The loop keeps the last item of type 9; if none loaded, about stays null and that
            // null is passed to the click callback.
            if (item.type == 9) {
                about = item;
            }
        }
        // The adapter's click callback is invoked directly, so no row view needs to be laid out.
        activity.adapter.onItemClick.invoke(about);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tenQuickTapsOnTheVersionCopyTheDeviceInfo() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        View version = about.findViewById(R.id.about_version_btn);
        // taps more than half a second apart start the count over
        for (int i = 0; i < 10; i++) {
            version.performClick();
            // Each slow tap is followed by 600 ms of looper time, so ten of them never reach the
            // count and the clipboard stays empty.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertTrue(!clipboard.hasPrimaryClip());
        // Ten taps with no looper time between them count as quick.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        String info = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // (?s) lets .* span lines. The copied text must hold "DeviceUID = " followed by exactly 32
        // lowercase hex digits and a newline, and the text itself is the failure message.
        assertTrue(info, info.matches("(?s).*DeviceUID = [0-9a-f]{32}\n.*"));
    }

    @Test
    public void searchFiltersOnKeywordClosesWhenEmptyAndAPickedLanguageIsKept() {
        LanguageChooserActivity activity = Robolectric.buildActivity(LanguageChooserActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.language_list);
        activity.searchButton.performClick();
        activity.searchInput.setText("Deutsch");
        activity.findViewById(R.id.search_close).performClick();
        // a keyword filters and clears the field; search stays open
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("", activity.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        // A second close with the field now empty hides search and brings back the title bar.
        activity.findViewById(R.id.search_close).performClick();
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.titleLayout.getVisibility());
        // Clicking the row at position 0 sets the "de" locale and finishes the chooser.
        shadowOf(list).performItemClick(0);
        assertEquals(Locale.forLanguageTag("de"), LanguageManager.instance.currentLanguage);
        assertTrue(activity.isFinishing());
    }
}
