/*
 * Builds parameter sets for suggestion-word, default-suggestion and emoji events and reports them
 * through the inherited reportUserExperience, so the user-experience flag still gates each one.
 * Emoji appear events are throttled by lastAppearTime, the only state the reporting methods share.
 */
package suggest.report;

import com.bralerix.event.app.AppEventLogger;

import java.util.concurrent.ExecutorService;

import v9.ConfigManager;

public final class EmojiSuggestReporter extends BaseEventReporter {

    public long lastAppearTime = 0;
    public boolean flagUnused;

    public final boolean isEmojiTraceEnabled() {
        ExecutorService executor = ConfigManager.executor;
        // True only when the config value is exactly the string 1; the default 0 disables tracing.
        return "1".equals(ConfigManager.Holder.INSTANCE.getString("emoji_word_trace", "0"));
    }

    public final void reportSuggestWordClick(int displayType, int sameWithUserInput) {
        final String language = AppEventLogger.currentLanguage;
        final AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("suggest_word_item", String.valueOf(displayType));
        params.put("same_with_user_input", String.valueOf(sameWithUserInput));
        reportUserExperience("suggest_word_item_click", params);
    }

    public final void reportDefaultSuggestClick(int displayType) {
        final String language = AppEventLogger.currentLanguage;
        final AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("kb_language", AppEventLogger.currentLanguage);
        params.put("default_suggest_word_item", String.valueOf(displayType));
        // The default-suggestion type is always sent as 1.
        params.put("default_suggest_type", String.valueOf(1));
        reportUserExperience("default_suggest_word_item_click", params);
    }

    public final void reportEmojiAppear(int timing) {
        final long currentTime = System.currentTimeMillis();
        // Drops an appear event that comes within 220 ms of the last accepted one. For example, if
        // an event is accepted at 1000, a call at 1150 is dropped and leaves lastAppearTime at
        // 1000, and a call at 1230 is accepted. The initial 0 lets the first call through.
        if (currentTime - lastAppearTime < 220) {
            return;
        }
        lastAppearTime = currentTime;
        final String language = AppEventLogger.currentLanguage;
        final AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("timing", String.valueOf(timing));
        reportUserExperience("suggest_emoji_appear", params);
    }

    public final void reportEmojiItemClick(int timing) {
        final String language = AppEventLogger.currentLanguage;
        final AppEventLogger.AppEventParams params = new AppEventLogger.AppEventParams();
        params.put("timing", String.valueOf(timing));
        reportUserExperience("suggest_emoji_item_click", params);
    }
}
