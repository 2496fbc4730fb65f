/*
 * Lists input languages by their name in their own language, filters them by a keyword, and sets
 * the tapped one as current before closing. The field shown keeps the same order as the adapter's
 * names, so a tapped row's position picks its Locale from shown. applySearch rebuilds both
 * together each time.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.keyboard.board.ClickHandler;
import lang.LanguageManager;

/**
 * Lists the keyboard's input languages; tapping one makes it the current language. The search
 * bar filters the list (its close button is ClickHandler kind 1).
 */
public class LanguageChooserActivity extends BaseActivity {
    public EditText searchInput;
    public View titleLayout;
    public View searchLayout;
    public View searchButton;
    private ListView languageList;
    private final List<Locale> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);
        searchInput = findViewById(R.id.search_input);
        titleLayout = findViewById(R.id.title_layout);
        searchLayout = findViewById(R.id.search_layout);
        searchButton = findViewById(R.id.search_button);
        languageList = findViewById(R.id.language_list);
        searchButton.setOnClickListener(v -> {
            titleLayout.setVisibility(View.GONE);
            searchButton.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
        });
        findViewById(R.id.search_close).setOnClickListener(new ClickHandler(this, 1));
        languageList.setOnItemClickListener((parent, view, position, id) -> {
            LanguageManager.instance.setCurrentLanguage(shown.get(position));
            finish();
        });
        // An empty keyword fills the list with all languages on start.
        applySearch("");
    }

    /** Shows the languages whose name contains the keyword (all for an empty keyword). */
    public void applySearch(CharSequence keyword) {
        // Trimmed and lowercased with Locale.ROOT, so " Deu " becomes "deu" and matches "Deutsch"
        // without the case rules of the device language.
        String query = keyword.toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        List<String> names = new ArrayList<>();
        for (Locale language : LanguageManager.instance.getLanguages(this)) {
            String name = language.getDisplayName(language);
            // A language matches on its own-language name or its name in the default locale; an
            // empty query keeps every language.
            if (query.isEmpty() || name.toLowerCase(Locale.ROOT).contains(query)
                    || language.getDisplayName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(language);
                names.add(name);
            }
        }
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        // indexOf uses Locale equality. When the current language is filtered out it returns -1
        // and no row is checked.
        int current = shown.indexOf(LanguageManager.instance.currentLanguage);
        if (current >= 0) {
            languageList.setItemChecked(current, true);
        }
    }
}
