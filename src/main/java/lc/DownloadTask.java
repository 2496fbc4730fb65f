/*
 * Downloads url on a new thread, streaming the body into savePath plus ".part" and renaming that
 * file to savePath only after a complete copy. A failed download leaves the target as it was.
 * Progress, success and failure are posted to the main looper, so the callback runs on the main
 * thread in the order posted. The worker thread reads url, savePath and callback, so set them
 * before start.
 */
package lc;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url to savePath off the main thread and reports progress and the end to the callback
 * on the main thread.
 */
public final class DownloadTask {
    public String url;
    public String savePath;
    public Callback callback;

    public interface Callback {
        void onProgress(int percent);

        void onSuccess(String path);

        void onFail(Exception e);
    }

    public void start() {
        // The handler is bound to the main looper rather than the caller's, so start can be called
        // from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(savePath);
                File part = new File(savePath + ".part");
                try {
                    // Creates missing parent folders. A path with no parent throws here and ends
                    // in onFail.
                    target.getParentFile().mkdirs();
                    Request request = new Request.Builder().url(url).build();
                    // Each download uses a new OkHttpClient; try-with-resources closes the
                    // response even when an exception leaves the block.
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            // A non-2xx reply becomes an IOException such as "HTTP 404" and
                            // reaches onFail.
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        // contentLength is -1 when the server sends no length; then no progress is
                        // posted, only the final result.
                        long total = response.body().contentLength();
                        long done = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                if (total > 0) {
                                    // The multiplication is done in long, so it can't overflow for
                                    // large files. For example, done 50000 of total 200000 gives
                                    // 50. Progress is posted after every read, so the same percent
                                    // can arrive several times.
                                    final int percent = (int) (done * 100 / total);
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onProgress(percent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // The rename runs after both streams are closed, so the part file holds the
                    // whole body; if renameTo returns false, that becomes a failure.
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("cannot save " + savePath);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(savePath);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, including a failed rename, deletes the partial file before
                    // onFail is posted.
                    part.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(e);
                        }
                    });
                }
            }
        }).start();
    }
}
