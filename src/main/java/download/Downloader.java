/*
 * Downloads files over HTTP through one shared OkHttp client and reports each step to a
 * DownloadListener. start queues a job on a single thread shared by every Downloader, so separate
 * instances run one after another in call order. Listener calls come from that worker thread, not
 * the caller's.
 */
package download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches its tasks one after another on its own thread and reports to the listener. A failed
 * task reports the HTTP status, or -1 when the server could not be reached.
 */
public class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final DownloadListener listener;

    public Downloader(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Per job: onStarted, then for each task in array order onTaskStarted and either completed or
     * failed, then onFinished; an empty array gives just onStarted and onFinished.
     */
    public void start(DownloadTask... tasks) {
        EXECUTOR.execute(() -> {
            listener.onStarted(this);
            for (DownloadTask task : tasks) {
                listener.onTaskStarted(task, this);
                int code = fetch(task.requestInfo.url, task.requestInfo.target);
                if (code == 200) {
                    listener.onTaskCompleted(task, this);
                } else {
                    listener.onTaskFailed(task, this, code);
                }
            }
            listener.onFinished(this);
        });
    }

    /**
     * The body goes to target plus .part and is then moved over target, so target is replaced only
     * after the whole body arrived. Any success status, e.g. 204, returns as 200; a malformed URL
     * throws IllegalArgumentException from the builder, also caught.
     */
    private static int fetch(String url, File target) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return response.code();
            }
            target.getParentFile().mkdirs();
            File part = new File(target.getPath() + ".part");
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 200;
        } catch (IOException | IllegalArgumentException e) {
            return -1;
        }
    }
}
