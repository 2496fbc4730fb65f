package download;

import java.io.File;

/** One file to fetch: its URL, where to save it, and the caller's item carried back in the callbacks. */
public class DownloadTask {
    public final RequestInfo requestInfo;

    /**
     * data is never read by the downloader. It comes back as the same object in requestInfo for
     * the listener, such as the effect item.
     */
    public DownloadTask(String url, File target, Object data) {
        requestInfo = new RequestInfo(url, target, data);
    }

    public static final class RequestInfo {
        public final String url;
        public final File target;
        public final Object data;

        RequestInfo(String url, File target, Object data) {
            this.url = url;
            this.target = target;
            this.data = data;
        }
    }
}
