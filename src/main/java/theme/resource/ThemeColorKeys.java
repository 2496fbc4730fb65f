/*
 * Suggestion strip color keys that ThemeColorReader.getColor answers from the theme's single
 * "suggested_word_color" entry, not from entries of their own.
 */
package theme.resource;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ThemeColorKeys {

    public static final List<String> AUTO_CORRECT_COLOR_KEYS = CollectionsKt.listOf(new String[]{
            "SuggestionStripView_colorAutoCorrect",
            "SuggestionStripView_colorSuggested",
            "SuggestionStripView_colorTypedWord",
            "SuggestionStripView_colorValidTypedWord"
    });
}
