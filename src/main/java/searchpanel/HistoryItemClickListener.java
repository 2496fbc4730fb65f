package searchpanel;

import com.bralerix.inputmethod.keyboard.search.SearchWord;

/**
 * A history word is put in the field and searched.
 */
public final class HistoryItemClickListener {
    public final SearchLayout layout;

    public HistoryItemClickListener(SearchLayout layout) {
        this.layout = layout;
    }

    public void onItemClick(SearchWord word) {
        // The text goes in first so that the submit reads this word from the field.
        layout.searchEditText.setText(word.word);
        layout.presenter.onSearchSubmit();
    }
}
