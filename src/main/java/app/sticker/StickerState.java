package app.sticker;

/**
 * Button states of the sticker group screen.
 */
public enum StickerState {
    /**
     * Sticker2ContentViewModel.updateState yields only DOWNLOAD, APPLIED or null.
     */
    UNLOCK,
    DOWNLOAD,
    APPLY,
    APPLIED
}
