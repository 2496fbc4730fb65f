/*
 * Robolectric tests that drive the keyboard as a user would. startInput mimics the system binding
 * a text field. Taps are synthetic down/up touch events at a key's centre on
 * FlagStore.keyboardView. Results are read from the field's text, the suggestion strip, key
 * labels, key events captured on the connection, and the AppEventLogger log. Setup clears the
 * static board registry and singletons, and sets the enabled modules and the ZalleRio instance
 * callback, before the service is created. startInput must run before tap or key, because the key
 * lookup goes through the keyboard view that onCreateInputView sets up.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.keyboard.Keyboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyboard.FlagStore;
import app.keyboard.board.BoardInputModule;
import app.observer.ZalleRioManager;
import board.BoardType;
import modules.ModuleConfig;
import com.bralerix.zallerio.ZalleRio;
import suggest.report.SuggestionManager;
import td.SettingsService;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {
    private LatinIME ime;
    private EditText field;
    /**
     * Each key event sent through the connection is recorded: a down adds its key code and any
     * other action adds 0. A press and release of DEL therefore appear as DEL, 0.
     */
    private final List<Integer> keyEvents = new ArrayList<>();

    @Before
    public void startKeyboard() {
        // The language is cleared after each test because stripWordOfTheSubtypeLanguage sets it in
        // a static field.
        FlagStore.open.clear();
        // the font module as the app start registers it (AppInitializer)
        ModuleConfig.enabledModules = Arrays.asList("ZalleRio", "Sound", "Theme");
        com.bralerix.modularization.ZalleRio.setGetInstanceCallback(ZalleRio::getRealInstance);
        ZalleRioManager.instance = null;
        ZalleRio.sZalleRioStyle = null;
        SuggestionManager.instance = null;
        ime = Robolectric.buildService(LatinIME.class).create().get();
    }

    @After
    public void keyboardLanguageBack() {
        FlagStore.language = null;
    }

    /** As Android starts input in a field of the given type and shows the keyboard for it. */
    private void startInput(int inputType) {
        field = new EditText(ime);
        field.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        // Text commits go through to the field's own connection, but sendKeyEvent is captured and
        // returns true without forwarding. Raw key events therefore change only keyEvents, never
        // the field's text.
        InputConnectionWrapper connection = new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                keyEvents.add(event.getAction() == KeyEvent.ACTION_DOWN ? event.getKeyCode() : 0);
                return true;
            }
        };
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.onCreateInputView();
        ime.onStartInputView(info, false);
    }

    private Keyboard.Key key(int code) {
        // Keys are matched by character or key code against every key of the current keyboard. An
        // unknown code fails with that code as the message.
        for (Keyboard.Key key : FlagStore.keyboardView.getKeyboard().allKeys) {
            if (key.code == code) {
                return key;
            }
        }
        throw new AssertionError(code);
    }

    private void tap(int... codes) {
        for (int code : codes) {
            Keyboard.Key key = key(code);
            // The tap lands at the centre of the key's bounds: a key at left 100 with width 40 is
            // hit at x 120.
            float x = key.left + key.width / 2f;
            float y = key.top + key.height / 2f;
            // Down and up at the same point and the same time form a plain tap with no movement.
            FlagStore.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            FlagStore.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private TextView stripWord(int index) {
        return (TextView) ((BoardInputModule) FlagStore.getBoard(BoardType.BOARD_INPUT)).strip.getChildAt(index);
    }

    @Test
    public void typingWritesTheAppliedCoolFontAndShiftTypesCapitals() {
        startInput(InputType.TYPE_CLASS_TEXT);
        ZalleRioManager fonts = ZalleRioManager.getInstance();
        // Index 1 of the built-in list makes each letter carry an extra character after it. The
        // looper is idled so the apply has finished before a label is read.
        fonts.applyZalleRio(ime, fonts.builtinFonts[1]);
        ShadowLooper.idleMainLooper();
        assertEquals("h\u0489", key('h').label);

        tap('h', 'i', ' ', KeyboardView.CODE_SHIFT, 'O');
        // Shift makes the next letter a capital. The extra character still follows each letter,
        // while the space stays as it is.
        assertEquals("h\u0489i\u0489 O\u0489", field.getText().toString());
        tap(KeyboardView.CODE_SHIFT);
        // After the second shift press the labels are lower case and still carry the font.
        assertEquals("k\u0489", key('k').label);
    }

    @Test
    public void passwordFieldTypesAndShowsPlainLetters() {
        ZalleRioManager fonts = ZalleRioManager.getInstance();
        fonts.applyZalleRio(ime, fonts.builtinFonts[1]);
        // The font is applied before the password field starts, yet both the labels and the typed
        // text stay plain.
        startInput(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        assertEquals("h", key('h').label);
        tap('h', 'i');
        assertEquals("hi", field.getText().toString());
    }

    @Test
    public void menuKeyOpensTheKeyboardMenu() {
        startInput(InputType.TYPE_CLASS_TEXT);
        tap(KeyboardView.CODE_MENU);
        assertTrue(FlagStore.getBoard(BoardType.BOARD_MENU).isShowing());
        assertEquals(ime.inputView, FlagStore.getBoard(BoardType.BOARD_MENU).view.getParent());
    }

    @Test
    public void stripWordOfTheSubtypeLanguageReplacesTheTypedWordAndIsReported() {
        shadowOf(ime.getSystemService(InputMethodManager.class)).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setLanguageTag("es").build());
        startInput(InputType.TYPE_CLASS_TEXT);
        // The keyboard language is taken from the language tag of the subtype set just above.
        assertEquals("es", FlagStore.language);
        assertTrue(Arrays.asList("si", "y", "no").contains(stripWord(0).getText().toString()));

        ShadowLog.clear();
        tap('y', 'o');
        // Slot 1 holds a suggestion for the typed "yo". It may or may not be that exact word, so
        // the check below covers both cases.
        String word = stripWord(1).getText().toString();
        stripWord(1).performClick();
        // the word is followed by a space: the next one typed starts a new word
        assertEquals(word + " ", field.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("AppEventLogger").get(0).msg
                .contains("suggest_word_item=1, same_with_user_input=" + ("yo".equals(word) ? 1 : 0)));

        // no word being typed: a default suggestion
        stripWord(0).performClick();
        // Entry 1 is the default-suggestion click, logged with the keyboard language.
        String click = ShadowLog.getLogsForTag("AppEventLogger").get(1).msg;
        assertTrue(click.contains("default_suggest_word_item_click") && click.contains("kb_language=es"));
    }

    @Test
    public void deleteShortensTheTypedWordThenSendsKeyEventsAsEnterDoes() {
        startInput(InputType.TYPE_CLASS_TEXT);
        tap('a', 'b', KeyboardView.CODE_DELETE);
        assertEquals("a", field.getText().toString());
        // The first delete only shortens the composing word, turning "ab" into "a" in the field,
        // so no key event is sent.
        assertTrue(keyEvents.isEmpty());
        tap(KeyboardView.CODE_DELETE, KeyboardView.CODE_DELETE, KeyboardView.CODE_ENTER);
        assertEquals("", field.getText().toString());
        // In the second group, the first delete removes the last composing letter. The second
        // delete, with nothing composing, goes out as a DEL down and up, and enter then does the
        // same. The result is DEL, 0, ENTER, 0.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_DEL, 0, KeyEvent.KEYCODE_ENTER, 0), keyEvents);
    }

    @Test
    public void keySoundPlaysAtTheSavedVolumeOnlyWhenASoundFileIsSet() throws Exception {
        SettingsService.setSoundSetting("Sound Off");
        startInput(InputType.TYPE_CLASS_TEXT);
        tap('a');
        File sound = new File(ime.getFilesDir(), "click.wav");
        Files.write(sound.toPath(), new byte[]{1, 2, 3});
        // With the Sound Off setting, nothing is played, even after a sound file exists.
        assertFalse(shadowOf(ime.soundPool).wasPathPlayed(sound.getPath()));

        SettingsService.setSoundSetting(sound.getPath());
        new SettingsService().setSoundVolume(0.25f);
        // Input is started again after the settings change. The tap below then plays the file at
        // the saved 0.25 volume on the left channel.
        startInput(InputType.TYPE_CLASS_TEXT);
        tap('a');
        assertEquals(0.25f, shadowOf(ime.soundPool).getPathPlaybacks(sound.getPath()).get(0).leftVolume, 0f);
    }

    @Test
    public void keysAndStripWithoutAnInputConnectionTypeAndReportNothing() {
        // Only the input view is created and no connection is started, so the keys and the strip
        // have no field to write to and log nothing.
        ime.onCreateInputView();
        ShadowLog.clear();
        tap('a', KeyboardView.CODE_ENTER);
        stripWord(0).performClick();
        assertEquals(0, ime.typedWord.length());
        assertTrue(ShadowLog.getLogsForTag("AppEventLogger").isEmpty());
    }
}
