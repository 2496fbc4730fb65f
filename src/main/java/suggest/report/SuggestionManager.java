/*
 * Owns one SettingsReporter, one StripEntryReporter and one EmojiSuggestReporter behind a lazily
 * created shared instance, and turns int arguments into the codes those reporters send.
 * buildSuggestions picks a fixed ten-word list by the current locale's language code and returns
 * three randomly drawn words as SuggestedWords. The click and emoji methods remap their arguments
 * and drop unhandled values. The emoji methods also require the trace config flag before
 * reporting.
 */
package suggest.report;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import e0.SuggestedWords;

import h0.LocaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public final class SuggestionManager {

    /**
     * Set by getInstance on first use.
     */
    public static SuggestionManager instance;

    public SettingsReporter settings;
    public StripEntryReporter stripReporter;
    public EmojiSuggestReporter emojiReporter;

    /**
     * Creating the StripEntryReporter reads the strip-entry config at once, because its
     * constructor performs that read.
     */
    public SuggestionManager() {
        settings = new SettingsReporter();
        stripReporter = new StripEntryReporter();
        emojiReporter = new EmojiSuggestReporter();
    }

    /**
     * The first call creates the instance while holding a lock on the class; the inner null check
     * stops two threads that both saw null from each building one.
     */
    public static SuggestionManager getInstance() {
        if (instance == null) {
            synchronized (SuggestionManager.class) {
                if (instance == null) {
                    instance = new SuggestionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Throws NullPointerException when settings is null and otherwise does nothing.
     */
    public final void checkSettingsReady() {
        Objects.requireNonNull(settings);
    }

    /**
     * Both language hooks apply the Korean language code, whatever the new language is.
     */
    public final void onLanguageChanged() {
        stripReporter.applyKoreanLanguage();
    }

    public final void onLanguageRefresh() {
        stripReporter.applyKoreanLanguage();
    }

    /**
     * Picks three common words of the current language: one of the first three,
     * one of the next four and one of the last three.
     */
    public final SuggestedWords buildSuggestions() {
        // A null locale matches none of the codes below and falls through to the last default
        // list.
        final Locale locale = LocaleHelper.INSTANCE.getCurrentLocale();
        String language;
        if (locale != null) {
            language = locale.getLanguage();
        } else {
            language = "";
        }
        // Every branch fills exactly ten words, which the index ranges at the end rely on: four,
        // four, one more, then a tenth.
        final ArrayList<String> words = new ArrayList<>();
        String lastWord;
        // Each test accepts the bare code or the code followed by an underscore.
        if (!"in".equals(language) && !language.startsWith("in_")) {
            // The es branch adds all ten words itself and skips the shared lastWord add below.
            if ("es".equals(language) || language.startsWith("es_")) {
                Collections.addAll(words, "si", "y", "no", "ya");
                Collections.addAll(words, "que", "hola", "yo", "pero");
                words.add("te");
                words.add("a");
            } else {
                if (!"pt".equals(language) && !language.startsWith("pt_")) {
                    if (!"de".equals(language) && !language.startsWith("de_")) {
                        if (!"fr".equals(language) && !language.startsWith("fr_")) {
                            if (!"ru".equals(language) && !language.startsWith("ru_")) {
                                if (!"tl".equals(language) && !language.startsWith("tl_")) {
                                    if (!"ar".equals(language) && !language.startsWith("ar_")) {
                                        if (!"iw".equals(language) && !language.startsWith("iw_")) {
                                            if (!"fa".equals(language) && !language.startsWith("fa_")) {
                                                if (!"ur".equals(language) && !language.startsWith("ur_")) {
                                                    // Default list for any language code not matched by
                                                    // an earlier test.
                                                    Collections.addAll(words, "I", "ok", "I'm", "no");
                                                    Collections.addAll(words, "yes", "lol", "oh", "you");
                                                    words.add("how");
                                                    lastWord = "hi";
                                                } else {
                                                    Collections.addAll(words, "\u0627\u0646\u0627",
                                                            "\u0644\u0627", "\u0645\u0634", "\u0627\u0644\u0644\u0647");
                                                    Collections.addAll(words, "\u0645", "\u0627",
                                                            "\u0627\u0646\u062a", "\u0628\u0633");
                                                    words.add("\u0637\u0628");
                                                    lastWord = "\u0647\u0648";
                                                }
                                            } else {
                                                Collections.addAll(words, "\u0633\u0644\u0627\u0645",
                                                        "\u0645\u0646", "\u0627\u0631\u0647", "\u0646\u0647");
                                                Collections.addAll(words, "\u062a\u0648",
                                                        "\u0628\u0627\u0634\u0647", "\u062e\u0628", "\u0646");
                                                words.add("\u0686\u0631\u0627");
                                                lastWord = "\u0627\u0632";
                                            }
                                        } else {
                                            Collections.addAll(words, "\u05d0\u05e0\u05d9", "\u05dc\u05d0",
                                                    "\u05de\u05d4", "\u05db\u05df");
                                            Collections.addAll(words, "\u05d6\u05d4", "\u05d8\u05d5\u05d1",
                                                    "\u05d0\u05ea", "\u05d0\u05d6");
                                            words.add("\u05d0\u05d1\u05dc");
                                            lastWord = "\u05d9\u05e9";
                                        }
                                    } else {
                                        Collections.addAll(words, "\u0644\u0627", "\u0627\u0646\u0627",
                                                "\u0627\u064a", "\u0628\u0633");
                                        Collections.addAll(words, "\u0645\u0634", "\u0627\u0647",
                                                "\u0648\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0647");
                                        words.add("\u0627\u0646\u062a");
                                        lastWord = "\u0627\u064a\u0647";
                                    }
                                } else {
                                    Collections.addAll(words, "ok", "wala", "di", "ano");
                                    Collections.addAll(words, "haha", "i", "sige", "sa");
                                    words.add("hindi");
                                    lastWord = "may";
                                }
                            } else {
                                Collections.addAll(words, "\u044f", "\u0430", "\u043d\u0443", "\u0434\u0430");
                                Collections.addAll(words, "\u043d\u0435", "\u0442\u044b",
                                        "\u044d\u0442\u043e", "\u043f\u0440\u0438\u0432\u0435\u0442");
                                words.add("\u0445\u043e\u0440\u043e\u0448\u043e");
                                lastWord = "\u0442\u0430\u043a";
                            }
                        } else {
                            Collections.addAll(words, "oui", "ok", "je", "tu");
                            Collections.addAll(words, "hhh", "et", "merci", "mais");
                            words.add("non");
                            lastWord = "c'est";
                        }
                    } else {
                        Collections.addAll(words, "ja", "ich", "ok", "was");
                        Collections.addAll(words, "und", "das", "du", "wie");
                        words.add("ne");
                        lastWord = "aber";
                    }
                } else {
                    Collections.addAll(words, "eu", "e", "ta", "n\u00e3o");
                    Collections.addAll(words, "oi", "vou", "sim", "to");
                    words.add("a");
                    lastWord = "bom";
                }
                // Shared tenth word for every branch inside this else, from pt through the default
                // list.
                words.add(lastWord);
            }
        } else {
            // The in branch has its own tenth-word add, since it lies outside the else that holds
            // the shared one.
            Collections.addAll(words, "iya", "aku", "ya", "ok");
            Collections.addAll(words, "oh", "di", "iyo", "y");
            words.add("gk");
            lastWord = "apa";
            words.add(lastWord);
        }
        final ArrayList<String> selected = new ArrayList<>();
        // Ranges 0 to 2, 3 to 6 and 7 to 9 never overlap, so the three picks come from distinct
        // positions; with the default list, draws of 1, 2 and 0 give ok, lol and you.
        selected.add(words.get(new Random().nextInt(3)));
        // nextInt(4) yields 0 to 3, so adding 3 lands on 3 to 6; nextInt(3) plus 7 lands on 7 to
        // 9, the last valid index of the ten.
        selected.add(words.get(new Random().nextInt(4) + 3));
        selected.add(words.get(new Random().nextInt(3) + 7));
        final ArrayList<SuggestedWords.SuggestedWordInfo> suggestedWords = new ArrayList<>();
        for (String word : selected) {
            // Each word gets the same fixed extra arguments and is tagged with
            // Dictionary.DICTIONARY_APPLICATION_DEFINED, in the order the words were picked.
            suggestedWords.add(new SuggestedWords.SuggestedWordInfo(word, null,
                    Integer.MAX_VALUE, 6,
                    Dictionary.DICTIONARY_APPLICATION_DEFINED,
                    -1, -1));
        }
        return new SuggestedWords(suggestedWords, false, false, false);
    }

    /**
     * Maps displayType 0 to 2, 1 to 1 and 2 to 3, and sends the boolean as 1 or 0; any other
     * displayType reports nothing.
     */
    public final void reportSuggestWordClick(int displayType, boolean isSameWithUserInput) {
        final EmojiSuggestReporter reporter = emojiReporter;
        if (displayType != 0) {
            if (displayType != 1) {
                if (displayType == 2) {
                    reporter.reportSuggestWordClick(3, isSameWithUserInput ? 1 : 0);
                }
            } else {
                reporter.reportSuggestWordClick(1, isSameWithUserInput ? 1 : 0);
            }
        } else {
            reporter.reportSuggestWordClick(2, isSameWithUserInput ? 1 : 0);
        }
    }

    /**
     * Uses the same index mapping, 0 to 2, 1 to 1 and 2 to 3, sent as a default-suggestion click;
     * other indices are ignored.
     */
    public final void reportSuggestClick(int index) {
        final EmojiSuggestReporter reporter = emojiReporter;
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    reporter.reportDefaultSuggestClick(3);
                }
            } else {
                reporter.reportDefaultSuggestClick(1);
            }
        } else {
            reporter.reportDefaultSuggestClick(2);
        }
    }

    /**
     * Only timings 1 and 2 are reported, unchanged, and only while emoji tracing is enabled; the
     * reporter then applies its 220 ms throttle.
     */
    public final void reportEmojiAppearTiming(int timing) {
        final EmojiSuggestReporter reporter = emojiReporter;
        if (reporter.isEmojiTraceEnabled()) {
            int reportedTiming = 1;
            if (timing != 1) {
                reportedTiming = 2;
                if (timing != 2) {
                    return;
                }
            }
            reporter.reportEmojiAppear(reportedTiming);
        }
    }

    /**
     * Same timing filter as reportEmojiAppearTiming, but clicks are not throttled.
     */
    public final void reportEmojiClick(int timing) {
        final EmojiSuggestReporter reporter = emojiReporter;
        if (reporter.isEmojiTraceEnabled()) {
            int reportedTiming = 1;
            if (timing != 1) {
                reportedTiming = 2;
                if (timing != 2) {
                    return;
                }
            }
            reporter.reportEmojiItemClick(reportedTiming);
        }
    }

    /**
     * Clears the flag while holding the reporter's monitor.
     */
    public final void resetFlag() {
        final EmojiSuggestReporter reporter = emojiReporter;
        synchronized (reporter) {
            reporter.flagUnused = false;
        }
    }
}
