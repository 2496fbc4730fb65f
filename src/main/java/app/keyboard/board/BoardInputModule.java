/*
 * Builds the input board's view as a vertical column: a strip of three tappable suggestion words
 * above a new KeyboardView. That KeyboardView is published in FlagStore.keyboardView.
 * FlagStore.showBoard calls onCreateView before onStart, so strip and keyboardView exist by the
 * time onStart fills and redraws them.
 */
package app.keyboard.board;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.ikeyboard.theme.panda.R;

import java.util.List;

import app.keyboard.FlagStore;
import e0.SuggestedWords;
import inputboard.InputBoard;
import suggest.report.SuggestionManager;

/**
 * The keyboard's input board (BOARD_INPUT): the suggestion strip above the key view. Its start
 * fills the strip with words of the keyboard's language and draws the keys again.
 */
public final class BoardInputModule extends InputBoard {
    public LinearLayout strip;

    @Override
    public void onCreate(Intent intent) {
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        strip = new LinearLayout(context);
        int stripHeight = context.getResources().getDimensionPixelSize(R.dimen.keyboard_preview_strip_height);
        // Exactly three words. Each gets width 0 with weight 1, so the strip is split into equal
        // thirds.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            TextView word = new TextView(context);
            word.setGravity(Gravity.CENTER);
            // A tap passes the word's position and its current text to LatinIME.j.pickSuggestion.
            word.setOnClickListener(v -> LatinIME.j.pickSuggestion(index, ((TextView) v).getText().toString()));
            strip.addView(word, new LinearLayout.LayoutParams(0, stripHeight, 1));
        }
        layout.addView(strip);
        // Stored statically so that onStart and other boards can reach the same key view.
        FlagStore.keyboardView = new KeyboardView(context);
        layout.addView(FlagStore.keyboardView);
        return layout;
    }

    /** Puts the three suggestions of the keyboard's language in the strip. */
    public void showSuggestions() {
        // The loop reads one word per strip child, so the list must hold at least three entries,
        // or get(i) throws.
        List<SuggestedWords.SuggestedWordInfo> words = SuggestionManager.getInstance().buildSuggestions().mSuggestedWordInfoList;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setText(words.get(i).mWord);
        }
    }

    @Override
    public boolean isShowing() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onStart() {
        showSuggestions();
        FlagStore.keyboardView.refreshKeys();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
