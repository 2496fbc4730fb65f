package suggest.report;

/**
 * Reporter for settings events; SuggestionManager holds one.
 */
public final class SettingsReporter extends BaseEventReporter {
}
