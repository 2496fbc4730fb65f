/*
 * Robolectric tests of SuggestionManager and of the keyboard-size pipelines in StateService. They
 * cover the default suggestion words for the default locale, the config gate and repeat limit on
 * emoji timing reports, the remapping and user-experience gate on click reports, and the shared
 * reset flag of pipelines under one key. Reports are read back from ShadowLog under the
 * AppEventLogger tag, so setup clears the log and the manager singleton. The default locale is
 * restored after each test because tests change it process-wide.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.inputmethod.core.dictionary.internal.Dictionary;
import com.android.inputmethod.latin.LatinIME;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Locale;

import app.util.PreferenceHelper;
import e0.SuggestedWords;
import locator.ServiceLocator;
import locator.ServiceType;
import pipeline.PipelineItem;
import service.StateService;
import suggest.report.SuggestionManager;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSuggestionTest {
    /**
     * JUnit builds a new instance for every test method, so this captures the locale before the
     * test changes it.
     */
    private final Locale saved = Locale.getDefault();

    @Before
    public void openKeyboard() {
        Robolectric.buildService(LatinIME.class).create().get();
        SuggestionManager.instance = null;
        ShadowLog.clear();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    private long events(String action) {
        // Only messages with the action between slashes are counted, so an action that merely
        // contains this one as part of a longer name is not matched.
        return ShadowLog.getLogsForTag("AppEventLogger").stream().filter(l -> l.msg.contains("/" + action + "/")).count();
    }

    @Test
    public void defaultSuggestionsAreThreeWordsOfTheKeyboardLanguage() {
        Locale.setDefault(new Locale("es"));
        SuggestedWords words = SuggestionManager.getInstance().buildSuggestions();
        assertEquals(3, words.mSuggestedWordInfoList.size());
        // Each slot is checked for membership in its own word set rather than for one exact word.
        assertTrue(Arrays.asList("si", "y", "no").contains(words.mSuggestedWordInfoList.get(0).mWord));
        assertTrue(Arrays.asList("ya", "que", "hola", "yo").contains(words.mSuggestedWordInfoList.get(1).mWord));
        assertTrue(Arrays.asList("pero", "te", "a").contains(words.mSuggestedWordInfoList.get(2).mWord));
        assertEquals(Dictionary.DICTIONARY_APPLICATION_DEFINED, words.mSuggestedWordInfoList.get(2).mSourceDict);
    }

    @Test
    public void emojiAppearIsReportedOnlyWithTraceAndOncePer220ms() {
        SuggestionManager manager = SuggestionManager.getInstance();
        manager.reportEmojiAppearTiming(1);
        // Without the emoji_word_trace remote config value, no report is logged at all.
        assertEquals(0, events("suggest_emoji_appear"));
        com.bralerix.plugin.manager.App.getInstance().getSharedPreferences("remote_config", 0)
                .edit().putString("emoji_word_trace", "1").commit();
        manager.reportEmojiAppearTiming(1);
        manager.reportEmojiAppearTiming(2);
        manager.reportEmojiAppearTiming(3);
        // Three back-to-back calls give a single event: after the first report, the next two fall
        // inside the suppression window.
        assertEquals(1, events("suggest_emoji_appear"));
    }

    @Test
    public void clicksAreRemappedAndSilencedWithoutUserExperience() {
        SuggestionManager manager = SuggestionManager.getInstance();
        manager.reportSuggestWordClick(0, true);
        assertTrue(ShadowLog.getLogsForTag("AppEventLogger").get(0).msg
                .contains("suggest_word_item=2, same_with_user_input=1"));
        PreferenceHelper.putBoolean("pref_user_experience", false);
        manager.reportSuggestClick(1);
        // With pref_user_experience false, a default suggestion click logs nothing.
        assertEquals(0, events("default_suggest_word_item_click"));
    }

    @Test
    public void keyboardSizePipelineSharesResetFlagUntilUnregistered() {
        StateService state = (StateService) ServiceLocator.getService(ServiceType.SERVICE_STATE);
        PipelineItem menu = state.createPipeline("BoardMenuModule", "KeyboardSize");
        PipelineItem theme = state.createPipeline("BoardThemeModule", "KeyboardSize");
        theme.putValue("reset_size_pipeline", Boolean.TRUE);
        // Both pipelines share the "KeyboardSize" key, so a value put through one is read through
        // the other. Clearing it through either one clears it for both.
        assertEquals(Boolean.TRUE, menu.getResetSize());
        menu.putValue("reset_size_pipeline", null);
        assertNull(theme.getResetSize());

        menu.unregister();
        // Unregistering removes only that item from the key's list; the other owner stays
        // registered.
        assertTrue(!state.itemsByName.get("KeyboardSize").contains(menu));
        assertTrue(state.itemsByName.get("KeyboardSize").contains(theme));
    }
}
