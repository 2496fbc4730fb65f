/*
 * Carries one set of suggestion results as plain final fields: the candidate list plus three flags
 * about the typed word and auto-correction. Each SuggestedWordInfo holds one candidate's word,
 * context, score, flags and source dictionary. Nothing here computes or checks these values; they
 * are kept exactly as passed.
 */
package e0;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import java.util.ArrayList;

/**
 * The words the suggestion strip shows, with how they were made.
 */
public class SuggestedWords {
    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    public final boolean mTypedWordValid;
    public final boolean mWillAutoCorrect;
    public final boolean mIsObsoleteSuggestions;

    /**
     * The list is kept by reference, not copied, so changes made through the caller's reference
     * show up here too.
     */
    public SuggestedWords(ArrayList<SuggestedWordInfo> suggestedWordInfoList, boolean typedWordValid,
                          boolean willAutoCorrect, boolean isObsoleteSuggestions) {
        mSuggestedWordInfoList = suggestedWordInfoList;
        mTypedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
    }

    /**
     * Every field is final and set only in the constructor, so an info never changes once built;
     * mSourceDict refers to the caller's Dictionary object.
     */
    public static final class SuggestedWordInfo {
        public final String mWord;
        public final String mPrevWordsContext;
        public final int mScore;
        public final int mKindAndFlags;
        public final Dictionary mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;

        public SuggestedWordInfo(String word, String prevWordsContext, int score, int kindAndFlags,
                                 Dictionary sourceDict, int indexOfTouchPointOfSecondWord,
                                 int autoCommitFirstWordConfidence) {
            mWord = word;
            mPrevWordsContext = prevWordsContext;
            mScore = score;
            mKindAndFlags = kindAndFlags;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }
    }
}
