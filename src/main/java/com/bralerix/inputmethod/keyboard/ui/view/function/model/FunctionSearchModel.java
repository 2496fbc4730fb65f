/*
 * Keeps the search history as one newline-joined string in shared preferences. saveUserHistory
 * reads it through getUserHistory, moves the word to the front and trims the list, and
 * getDisplayHistory merges it with the resource defaults from initDefaultHistory. The report
 * methods send keyboard_search events through AppEventLogger.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.PreferenceHelper;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The search panel's data: the user's history (newest first, at most MAX_HISTORY, in
 * preferences) ahead of the default words, and its click reports.
 */
public class FunctionSearchModel {
    public static final int MAX_HISTORY = 10;
    private static final String KEY_HISTORY = "search_history";

    private SharedPreferences prefs() {
        return PreferenceHelper.prefs();
    }

    public List<String> getUserHistory() {
        String saved = prefs().getString(KEY_HISTORY, "");
        // An empty or missing value gives an empty list rather than one empty word, and the list
        // is a mutable copy that saveUserHistory can edit.
        return TextUtils.isEmpty(saved) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    public void saveUserHistory(String word) {
        List<String> history = getUserHistory();
        history.remove(word);
        // A repeated word is moved, not duplicated; newlines become spaces because they separate
        // entries in the stored string.
        history.add(0, word.replace('\n', ' '));
        // Drops from the end, so with ten saved words a new one pushes out the oldest.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        prefs().edit().putString(KEY_HISTORY, TextUtils.join("\n", history)).apply();
    }

    public List<String> initDefaultHistory() {
        return Arrays.asList(App.getInstance().getResources().getStringArray(R.array.search_default_history));
    }

    public List<SearchWord> getDisplayHistory(List<String> defaults) {
        // The set keeps the user's words first and skips any default already in them, e.g. history
        // [cat] with defaults [dog, cat] shows cat, dog.
        LinkedHashSet<String> words = new LinkedHashSet<>(getUserHistory());
        words.addAll(defaults);
        ArrayList<SearchWord> result = new ArrayList<>();
        for (String word : words) {
            result.add(new SearchWord(word));
        }
        return result;
    }

    public void reportClickBack(Context context) {
        AppEventLogger.logEvent(context, "keyboard_search", "back", "click");
    }

    public void reportClickSearch(Context context) {
        AppEventLogger.logEvent(context, "keyboard_search", "search", "click");
    }

    public void reportSearchContent(boolean fromEnter, String content, Context context) {
        AppEventLogger.Extra extra = new AppEventLogger.Extra();
        extra.put("enter", String.valueOf(fromEnter));
        extra.put("content", content);
        AppEventLogger.logEvent("keyboard_search", "content", "search", extra);
    }
}
