package settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.util3.ActivityLauncher;
import lang.LanguageManager;

/** Caps flags for the text before the cursor (ActivityLauncher.getExcludeFlag) under the language the chooser sets. */
@RunWith(RobolectricTestRunner.class)
public class ExcludeFlagTest {
    @Test
    public void abbreviationDropsSentenceCapsButSentenceEndKeepsThem() {
        // The language is set first because the flags are computed under the current language.
        LanguageManager.instance.setCurrentLanguage(Locale.forLanguageTag("en-US"));
        // Each expected value is 0x7000 with bits cleared: 0x3000 drops 0x4000, 0x5000 drops
        // 0x2000, and 0x1000 drops both.
        assertEquals(0x3000, ActivityLauncher.getExcludeFlag("see e.g. ", 0x7000, false));
        assertEquals(0x7000, ActivityLauncher.getExcludeFlag("The end. ", 0x7000, false));
        assertEquals(0x5000, ActivityLauncher.getExcludeFlag("Really? ", 0x7000, false));
        // no space after the last character yet
        assertEquals(0x1000, ActivityLauncher.getExcludeFlag("The end.", 0x7000, false));
    }
}
