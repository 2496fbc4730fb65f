/*
 * Tracks downloads of button effect archives and turns each outcome into one result for the
 * listener registered under the effect's id in pendingTasks. A completed download is unpacked on a
 * single daemon thread, and the item's effect path list is then filled from the unpacked folder.
 * Failures, unzip errors and cancellations are reported too. Every outcome removes the id's entry
 * under a lock on pendingTasks before posting the listener call to the main handler, so a listener
 * hears at most one result per registration. The manager is a lazily created singleton.
 */
package tortaren;

import android.util.SparseArray;

import app.bootstrap.AppContextProvider;
import com.bralerix.tortaren.model.ButtonEffectItem;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;
import effects.EffectDownloadListener;
import fileutil.FileHelper;
import storage.StorageUtils;
import utils.ZipUtils;

import java.io.File;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ButtonEffectManager implements DownloadListener
{
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * manager to another thread.
     */
    public static volatile ButtonEffectManager instance;
    /**
     * Maps effect id to waiting listener; SparseArray is not thread safe, so each access in this
     * class synchronizes on it.
     */
    public final SparseArray<EffectDownloadListener> pendingTasks;
    /**
     * One worker thread, so archives are unpacked one at a time in the order they were submitted;
     * daemon threads do not keep the process alive.
     */
    public ScheduledThreadPoolExecutor executor;
    public ButtonEffectItem defaultItem;

    public ButtonEffectManager()
    {
        BasicThreadFactory threadFactory = new BasicThreadFactory.Builder().namingPattern("button-effect-unzip").daemon(true).build();
        this.executor = new ScheduledThreadPoolExecutor(1, threadFactory);
        this.pendingTasks = new SparseArray<>();
        this.defaultItem = new ButtonEffectItem();
        this.defaultItem.setId(0);
        this.defaultItem.setType(0);
    }

    public static ButtonEffectManager getInstance()
    {
        if (instance == null) {
            synchronized (ButtonEffectManager.class) {
                if (instance == null) {
                    instance = new ButtonEffectManager();
                }
            }
        }

        return instance;
    }

    @Override
    public final void onTaskFailed(DownloadTask task, Downloader downloader, int code)
    {
        ButtonEffectItem item = (ButtonEffectItem) task.requestInfo.data;
        synchronized (this.pendingTasks) {
            EffectDownloadListener listener = this.pendingTasks.get(item.getId());
            // Removed before posting, so any later outcome for the same id finds no listener and
            // returns.
            this.pendingTasks.remove(item.getId());
            if (listener == null) {
                return;
            }
            // Failure code 2 reaches the listener on the main handler, not on the downloader's
            // thread.
            AppContextProvider.getInstance()
                    .getMainHandler2()
                    .post(() -> listener.onDownloadResult(2, item));
        }
    }

    @Override
    public final void onStarted(Downloader downloader)
    {
    }

    @Override
    public final void onTaskCompleted(DownloadTask task, Downloader downloader)
    {
        ButtonEffectItem item = (ButtonEffectItem) task.requestInfo.data;
        EffectItemCallback callback = new EffectItemCallback() {
            @Override
            public final void onUnzipped(ButtonEffectItem effectItem)
            {
                // getEffectFile with the bare id names the folder unzip just filled, e.g. id 12
                // gives custom_theme_button_effect_style/12.
                effectItem.setEffectPathListByFile(ButtonEffectManager.this.getEffectFile(String.valueOf(effectItem.getId())));
                synchronized (ButtonEffectManager.this.pendingTasks) {
                    EffectDownloadListener listener = ButtonEffectManager.this.pendingTasks.get(effectItem.getId());
                    ButtonEffectManager.this.pendingTasks.remove(effectItem.getId());
                    if (listener == null) {
                        return;
                    }
                    AppContextProvider.getInstance()
                            .getMainHandler2()
                            .post(() -> listener.onDownloadResult(1, effectItem));
                }
            }
        };
        // With no item nothing is unpacked and no listener is called, so its entry stays in
        // pendingTasks.
        if (item != null) {
            this.executor.execute(() -> unzip(item, callback));
        }
    }

    @Override
    public final void onTaskStarted(DownloadTask task, Downloader downloader)
    {
    }

    @Override
    public final void onPaused(Downloader downloader)
    {
    }

    @Override
    public final void onFinished(Downloader downloader)
    {
    }

    @Override
    public final void onTaskCancelled(DownloadTask task, Downloader downloader)
    {
        // Cancellation is reported with code 3, following the same remove-then-post steps as a
        // failure.
        ButtonEffectItem item = (ButtonEffectItem) task.requestInfo.data;
        synchronized (this.pendingTasks) {
            EffectDownloadListener listener = this.pendingTasks.get(item.getId());
            this.pendingTasks.remove(item.getId());
            if (listener == null) {
                return;
            }
            AppContextProvider.getInstance()
                    .getMainHandler2()
                    .post(() -> listener.onDownloadResult(3, item));
        }
    }

    public final File getEffectFile(String name)
    {
        // Archives and unpacked folders share this directory: for id 12 the archive is 12.zip and
        // the folder is 12.
        File dir = StorageUtils.getDirectory(AppContextProvider.getInstance()
                .getContext(), "custom_theme_button_effect_style");
        return new File(dir, name);
    }

    /**
     * Unpacks <id>.zip into a fresh <id> folder beside it, then deletes the archive. On any exception
     * the archive stays, onUnzipped is not called and the listener is told of failure.
     */
    final void unzip(ButtonEffectItem item, EffectItemCallback callback)
    {
        try {
            File zipFile = getEffectFile(item.getId() + ".zip");
            File zipDir = new File(zipFile.getParentFile(), String.valueOf(item.getId()));
            // A folder left from an earlier unpack is removed first so its old files cannot mix
            // with the new ones.
            if (zipDir.exists()) {
                FileHelper.delete(zipDir);
            }
            zipDir.mkdir();
            ZipUtils.unzip(zipFile, zipDir.getAbsolutePath());
            // The archive is deleted only after unzipping returned, and before the callback runs.
            if (zipFile.exists()) {
                FileHelper.delete(zipFile);
            }
            callback.onUnzipped(item);
        }
        catch (Exception e) {
            synchronized (this.pendingTasks) {
                // Same remove-then-post steps as onTaskFailed, so an unzip error reaches the
                // listener as code 2.
                EffectDownloadListener listener = this.pendingTasks.get(item.getId());
                this.pendingTasks.remove(item.getId());
                if (listener != null) {
                    AppContextProvider.getInstance()
                            .getMainHandler2()
                            .post(() -> listener.onDownloadResult(2, item));
                }
            }
        }
    }

    public interface EffectItemCallback
    {
        void onUnzipped(ButtonEffectItem item);
    }
}
