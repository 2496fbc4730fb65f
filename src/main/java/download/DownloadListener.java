package download;

/** Receives the progress of a Downloader and of each of its tasks. */
public interface DownloadListener {
    /**
     * Called on the Downloader's worker thread in this order: onStarted, then for each task
     * started followed by completed or failed, then onFinished.
     */
    void onStarted(Downloader downloader);

    void onTaskStarted(DownloadTask task, Downloader downloader);

    void onTaskCompleted(DownloadTask task, Downloader downloader);

    /**
     * code is the HTTP status, or -1 when no response came back.
     */
    void onTaskFailed(DownloadTask task, Downloader downloader, int code);

    void onTaskCancelled(DownloadTask task, Downloader downloader);

    void onPaused(Downloader downloader);

    void onFinished(Downloader downloader);
}
