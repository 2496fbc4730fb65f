/*
 * Robolectric tests of the search panel shown over the keyboard. Submitting a keyword should start
 * the search screen with that keyword and the default engine, and record it in history. An empty
 * submit should start nothing, and back should remove the panel. Each test creates a fresh
 * service, input view and panel attached to it.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.search.SearchActivity;
import com.bralerix.inputmethod.keyboard.search.SearchWord;
import com.ikeyboard.theme.panda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import searchengine.SearchEngineProvider;
import searchpanel.SearchLayout;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSearchTest {
    private LatinIME ime;
    private ViewGroup inputView;
    private SearchLayout panel;

    @Before
    public void openSearchPanel() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = (ViewGroup) ime.onCreateInputView();
        panel = new SearchLayout(ime);
        panel.show(inputView);
    }

    @Test
    public void submitStartsSearchScreenWithKeywordAndKeepsHistory() {
        // Surrounding spaces are trimmed before submitting: " cats " is sent as "cats".
        panel.searchEditText.setText(" cats ");
        panel.findViewById(R.id.search_enter).performClick();
        Intent started = shadowOf(ime).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cats", started.getStringExtra("search_keyword"));
        assertEquals(SearchEngineProvider.DEFAULT_ENGINE, started.getStringExtra("search_engine"));
        // The panel's removal runs after the click returns, so the looper is idled before checking
        // that the panel has no parent.
        ShadowLooper.idleMainLooper();
        assertNull(panel.getParent());

        SearchLayout again = new SearchLayout(ime);
        // History outlives the panel. A newly built panel's presenter loads four entries, with the
        // submitted word at index 0.
        assertEquals(4, again.presenter.historyItems.size());
        assertEquals("cats", ((SearchWord) again.presenter.historyItems.get(0)).word);
    }

    @Test
    public void emptySubmitStartsNothingAndBackClosesPanel() {
        panel.findViewById(R.id.search_enter).performClick();
        assertNull(shadowOf(ime).getNextStartedActivity());
        // An empty field starts no activity, and the panel stays attached.
        assertEquals(inputView, panel.getParent());
        panel.findViewById(R.id.search_back).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(panel.getParent());
    }
}
