package com.android.inputmethod.latin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.media.SoundPool;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import java.io.File;

import app.keyboard.board.BoardInputModule;
import app.observer.ZalleRioManager;
import app.tensor.FloatModeChecker;
import board.BoardType;
import floatlayout.FloatKeyboardManager;
import funpanel.FunPanel;
import floatlayout.FloatMarginHelper;
import app.keyboard.FlagStore;
import orientation.OrientationUtil;
import suggest.report.SuggestionManager;
import td.SettingsService;
import ud.ServiceLocator;
import ud.ServiceType;

/**
 * The app's keyboard: its input view is the container FlagStore shows the boards, panels and
 * popups in; the keyboard area floats by its saved margins while float mode is on. Its input
 * board's keys type the word being typed as composing text, in the applied cool font.
 */
public class LatinIME extends InputMethodService {
    /**
     * The running service: set in onCreate, and cleared in onDestroy only if it is still this one.
     */
    public static LatinIME j;
    public InputRootView inputView;
    public FunPanel funPanel;
    /** The letters of the word being typed, as the keys gave them. */
    public final StringBuilder typedWord = new StringBuilder();
    /**
     * Plays the saved key sound; it is released in onDestroy.
     */
    public final SoundPool soundPool = new SoundPool.Builder().build();
    private String soundPath;
    /**
     * The id from soundPool.load, used only while soundPath is non-null.
     */
    private int soundId;

    /**
     * Registered through LocalBroadcastManager, so only in-app senders of
     * "action_refresh_keyboard" reach it.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyFloatMode();
            // the key view is the running keyboard's
            if (FlagStore.keyboardView != null && j == LatinIME.this) {
                FlagStore.keyboardView.refreshKeys();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("action_refresh_keyboard"));
    }

    @Override
    public View onCreateInputView() {
        inputView = new InputRootView(this);
        // The container is set before the input board is shown, since boards are shown in it.
        FlagStore.container = inputView;
        // a new input view gets new keys
        FlagStore.closeBoard(BoardType.BOARD_INPUT);
        FlagStore.showBoard(BoardType.BOARD_INPUT, null);
        // Runs after inputView is set; before that, applyFloatMode returns at once.
        applyFloatMode();
        funPanel = new FunPanel();
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        FloatKeyboardManager.getInstance().onInputChanged(info, restarting);
        InputMethodSubtype subtype = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype();
        // Null when there is no subtype or its language tag is empty.
        FlagStore.applyLanguage(subtype == null || TextUtils.isEmpty(subtype.getLanguageTag()) ? null : subtype.getLanguageTag());
        // A new field starts with no word being typed.
        typedWord.setLength(0);
        // the key sound the sound screens saved: a downloaded sound file, loaded once
        String sound = SettingsService.getSoundSetting(null);
        // A missing or removed file turns the sound off. The same path as before is not loaded
        // again.
        if (sound == null || !new File(sound).isFile()) {
            soundPath = null;
        } else if (!sound.equals(soundPath)) {
            soundPath = sound;
            // load is asynchronous; a tap before loading completes plays nothing.
            soundId = soundPool.load(sound, 1);
        }
        // onStart is called only when the input board exists.
        if (FlagStore.getBoard(BoardType.BOARD_INPUT) != null) {
            FlagStore.getBoard(BoardType.BOARD_INPUT).onStart();
        }
    }

    /**
     * A tapped key: shift toggles capitals, the menu key opens the keyboard menu, delete and enter
     * send their key events; a letter goes into the word being typed, in the applied cool font
     * (plain in a password field). The key sound plays at the saved volume when one is set.
     */
    public void onKey(int code) {
        if (soundPath != null) {
            float volume = ((SettingsService) ServiceLocator.get(ServiceType.SERVICE_SETTING)).getSoundVolume();
            // unset (-1) is the sound screen's middle volume
            volume = volume < 0 ? 0.5f : volume;
            // Same volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
        InputConnection ic = getCurrentInputConnection();
        // Shift and menu work without an input connection; every other key needs one.
        if (code == KeyboardView.CODE_SHIFT) {
            FlagStore.keyboardView.shifted = !FlagStore.keyboardView.shifted;
            FlagStore.keyboardView.refreshKeys();
            return;
        } else if (code == KeyboardView.CODE_MENU) {
            FlagStore.showBoard(BoardType.BOARD_MENU, null);
            return;
        } else if (ic == null) {
            return;
        }
        int before = typedWord.length();
        // A letter, or delete while a word is typed, edits the word. Delete with no word falls
        // through to a key event.
        if (Character.isLetter(code) || code == KeyboardView.CODE_DELETE && before > 0) {
            if (code == KeyboardView.CODE_DELETE) {
                typedWord.setLength(before - 1);
            } else {
                typedWord.appendCodePoint(code);
            }
            ZalleRioManager fonts = ZalleRioManager.getInstance();
            boolean plain = fonts.isPasswordField();
            StringBuilder text = new StringBuilder();
            // The whole word is rebuilt and replaces the composing text each time, so every letter
            // gets the font.
            for (int i = 0; i < typedWord.length(); i++) {
                text.append(plain ? String.valueOf(typedWord.charAt(i)) : fonts.transformChar(typedWord.charAt(i), false));
            }
            // A cursor position of 1 puts the cursor after the composing text.
            ic.setComposingText(text, 1);
        } else {
            // Any other key ends the word first, committing the composing text as shown.
            ic.finishComposingText();
            typedWord.setLength(0);
            if (code == KeyboardView.CODE_DELETE || code == KeyboardView.CODE_ENTER) {
                sendDownUpKeyEvents(code == KeyboardView.CODE_DELETE ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_ENTER);
            } else {
                ic.commitText(String.valueOf((char) code), 1);
            }
        }
        // a word starts or ends: the strip shows suggestions for it
        if ((before == 0) != (typedWord.length() == 0)) {
            ((BoardInputModule) FlagStore.getBoard(BoardType.BOARD_INPUT)).showSuggestions();
        }
    }

    /**
     * A tapped strip word takes the place of the word being typed, with a space after it for the next
     * word; the click is reported as a suggestion for that word, or as a default suggestion when no
     * word is being typed.
     */
    public void pickSuggestion(int index, String word) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // Commits the word and a space; the commit replaces any composing text.
        ic.commitText(word + " ", 1);
        // Checked before typedWord is cleared below, so this order matters.
        if (typedWord.length() == 0) {
            SuggestionManager.getInstance().reportSuggestClick(index);
        } else {
            // true when the picked word is exactly what was typed.
            SuggestionManager.getInstance().reportSuggestWordClick(index, word.contentEquals(typedWord));
        }
        typedWord.setLength(0);
        ((BoardInputModule) FlagStore.getBoard(BoardType.BOARD_INPUT)).showSuggestions();
    }

    /**
     * Places the keyboard area: by the saved float margins in float mode, else at the bottom.
     */
    public void applyFloatMode() {
        // Before onCreateInputView there is nothing to place.
        if (inputView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputView.floatKeyboardLayout.getLayoutParams();
        boolean floatMode = FloatModeChecker.isFloatModeEnabled();
        inputView.floatSizeIcon.setVisibility(floatMode ? View.VISIBLE : View.GONE);
        if (floatMode) {
            // Margins are kept per orientation; true asks for the left margin, false for the
            // bottom one.
            boolean portrait = OrientationUtil.isPortrait(this);
            params.leftMargin = FloatMarginHelper.getFloatMargin(this, true, portrait);
            params.bottomMargin = FloatMarginHelper.getFloatMargin(this, false, portrait);
        } else {
            params.leftMargin = 0;
            params.bottomMargin = 0;
        }
        // Setting the params again requests a layout; changing their fields alone does not.
        inputView.floatKeyboardLayout.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no refresh reaches the service while it shuts down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        soundPool.release();
        FlagStore.closeAll();
        // Cleared so FlagStore stops holding this input view.
        FlagStore.container = null;
        // Cleared only if no newer instance has replaced it.
        if (j == this) {
            j = null;
        }
        super.onDestroy();
    }
}
