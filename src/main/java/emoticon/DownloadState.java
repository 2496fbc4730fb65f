package emoticon;

/**
 * Download states of the emoticon (text face) screen.
 */
public enum DownloadState {
    /**
     * The idle state, and what any unknown status code maps to.
     */
    DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED
}
