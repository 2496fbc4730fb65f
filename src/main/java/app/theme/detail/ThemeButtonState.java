package app.theme.detail;

/**
 * Enum representing the various states of the download/apply button.
 */
public enum ThemeButtonState {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING,
    REWARD_UNLOCK,
    FREE
}
