/*
 * Wraps one set of dictionary suggestions, copying the three input arrays and deriving flags from
 * the first word. Words that WordFilter matches are left out of entries. Every other word becomes
 * a WordInfo with the frequency and probability at its index.
 */
package suggestion;

import text.WordFilter;

import java.util.ArrayList;

public final class SuggestionBatch {
    public final String[] words;
    public final double[] probabilities;
    public final int[] frequencies;
    public final Boolean flagValue;
    public final boolean firstWordValid;
    public final boolean highConfidence;
    public final boolean isTrusted;
    public final com.android.inputmethod.core.dictionary.internal.Dictionary dictionary;
    public final ArrayList<candidates.SuggestionList.WordInfo> entries;

    public SuggestionBatch(String[] suggestWords, double[] probabilities, int[] frequencies,
                           boolean isTrusted, Boolean flagValue,
                           com.android.inputmethod.core.dictionary.internal.Dictionary dictionary) {
        this.words = suggestWords.clone();
        this.probabilities = probabilities.clone();
        this.frequencies = frequencies.clone();
        this.flagValue = flagValue;
        this.firstWordValid = suggestWords.length > 0 && WordFilter.matches(suggestWords[0]);
        // Set only when the first word fails WordFilter and its probability is above 0.95; with
        // probabilities [0.97] and a non-matching first word this is true, and at 0.95 it is
        // false.
        this.highConfidence = !this.firstWordValid
                && probabilities.length > 0 && probabilities[0] > 0.95d;
        this.dictionary = dictionary;
        this.isTrusted = isTrusted;

        ArrayList<candidates.SuggestionList.WordInfo> list = new ArrayList<>();
        // frequencies and probabilities must be at least as long as words, or indexing throws.
        for (int i = 0; i < this.words.length; i++) {
            String word = this.words[i];
            if (!WordFilter.matches(word)) {
                list.add(new candidates.SuggestionList.WordInfo(
                        word,
                        "",
                        frequencies[i],
                        probabilities[i],
                        8,
                        this.dictionary,
                        0,
                        0
                ));
            }
        }
        this.entries = list;
    }
}
