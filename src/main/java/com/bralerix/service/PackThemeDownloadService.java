/*
 * Downloads theme packages on a single background thread, so queued downloads run one after
 * another, and installs each one as a folder named after its package in the themes directory.
 * onStartCommand registers the URL with ResourceDownloader and counts the job. download fetches to
 * a .zip.part file, unpacks into a .part folder, writes the display name and swaps the folder into
 * place. finish then runs on the main thread to refresh themes, release the URL, broadcast the
 * outcome and stop once no job remains. Broadcasts carry the URL as given, not the resolved one.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.permission.ThemeManager;

import download.ResourceDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a theme package (a zip of res/colors.xml and res/drawable-*), unpacks it into the app's
 * themes folder and reports progress and status by local broadcasts keyed by the URL it was given.
 */
public final class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS_CHANGED = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS_CHANGED = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    /**
     * These are the codes sent in the status extra: onStartCommand sends DOWNLOADING, and finish
     * sends SUCCESS or FAILED.
     */
    public static final int STATUS_DOWNLOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 3;
    /** Where a theme key (not a full URL) is fetched from; the panda.server.url setting replaces it. */
    public static final String DEFAULT_BASE_URL = "https://api.theme-service.example/v2/";

    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_PACKAGE = "package_name";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler mainHandler;
    /**
     * This counts jobs accepted but not yet finished. It changes only on the main thread, in
     * onStartCommand and finish, so it needs no lock.
     */
    private int running;

    public static void startDownload(Context context, String name, String url, String packageName) {
        Intent intent = new Intent(context, PackThemeDownloadService.class);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        context.startService(intent);
    }

    /** A full URL is used as it is; a theme key is fetched from the theme server's package path. */
    public static String resolveUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = System.getProperty("panda.server.url", DEFAULT_BASE_URL);
        return (base.endsWith("/") ? base : base + "/") + "themepacks/" + url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getStringExtra(EXTRA_URL) : null;
        String packageName = intent != null ? intent.getStringExtra(EXTRA_PACKAGE) : null;
        // A missing URL or package creates no job, so the service stops if nothing else is
        // running.
        if (url == null || url.isEmpty() || packageName == null || packageName.isEmpty()) {
            stopIfIdle();
            return START_NOT_STICKY;
        }
        String name = intent.getStringExtra(EXTRA_NAME);
        // One download per URL: a second tap while it runs changes nothing.
        if (!ResourceDownloader.Holder.INSTANCE.addTask(url, packageName)) {
            // A refused duplicate neither counts as a job nor stops the service; the running job
            // will stop it.
            return START_NOT_STICKY;
        }
        running++;
        sendStatus(url, STATUS_DOWNLOADING);
        executor.execute(() -> download(url, name, packageName));
        return START_NOT_STICKY;
    }

    private void download(String url, String name, String packageName) {
        File themesDir = ThemeManager.themesDir(this);
        // Both work paths end in .part and are removed in the finally block, so a failed attempt
        // leaves no partial files.
        File zip = new File(themesDir, packageName + ".zip.part");
        File unpacked = new File(themesDir, packageName + ".part");
        boolean ok = false;
        try {
            themesDir.mkdirs();
            fetch(url, zip);
            deleteTree(unpacked);
            unzip(zip, unpacked);
            Files.write(new File(unpacked, ThemeManager.NAME_FILE).toPath(),
                    (name != null ? name : packageName).getBytes(StandardCharsets.UTF_8));
            File target = new File(themesDir, packageName);
            // The installed folder is replaced by deleting the old one and then renaming the .part
            // folder. A failed rename leaves ok false, so the download is reported as failed.
            deleteTree(target);
            ok = unpacked.renameTo(target);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            zip.delete();
            // After a successful rename the .part folder no longer exists, so this only cleans up
            // after a failure.
            deleteTree(unpacked);
        }
        boolean success = ok;
        // ok is copied into a final local because the lambda can only capture effectively final
        // variables.
        mainHandler.post(() -> finish(url, success));
    }

    private void fetch(String url, File out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolveUrl(url)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any reply other than 200 becomes an IOException and so a failed download.
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                    done += n;
                    // Percent is known only when there is a Content-Length: for example, 8192 of
                    // 200000 bytes gives 4, and with no length nothing is sent. A broadcast is
                    // posted only when the whole percent changes, so there are at most 101 per
                    // download.
                    int percent = length > 0 ? (int) (done * 100 / length) : -1;
                    if (percent >= 0 && percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> sendProgress(url, percent));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void unzip(File zip, File into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            ZipEntry entry;
            int files = 0;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(into, entry.getName());
                // Each entry must resolve to a canonical path below the target folder; otherwise
                // the whole package fails.
                if (!file.getCanonicalPath().startsWith(into.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside theme folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                // Files.copy refuses to overwrite an existing file, so a zip that names the same
                // file twice fails with an IOException.
                Files.copy(in, file.toPath());
                files++;
            }
            // A zip with only folders, or with no entries, counts as a failure.
            if (files == 0) {
                throw new IOException("empty theme package " + zip);
            }
        }
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion stops there.
        // Children are removed before their folder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    private void finish(String url, boolean success) {
        if (success) {
            // The refresh runs before the URL is released and the status is broadcast.
            ThemeManager.Companion.instance.refresh(null);
        }
        ResourceDownloader.Holder.INSTANCE.removeTask(url);
        Intent intent = new Intent(ACTION_STATUS_CHANGED);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("status", success ? STATUS_SUCCESS : STATUS_FAILED);
        // A failed download is told to the user.
        intent.putExtra("show_tip", !success);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        running--;
        // The last job to finish stops the service, and onDestroy then shuts the executor down.
        stopIfIdle();
    }

    private void sendProgress(String url, int progress) {
        Intent intent = new Intent(ACTION_PROGRESS_CHANGED);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("progress", progress);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendStatus(String url, int status) {
        Intent intent = new Intent(ACTION_STATUS_CHANGED);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void stopIfIdle() {
        if (running == 0) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
