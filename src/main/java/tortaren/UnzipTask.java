/*
 * Unpacks a downloaded button archive on ButtonManager's executor and then hands the item to the
 * callback, which loads its info and posts success to the main handler. Paths come from
 * manager.getDownloadDir. Failure handling shares manager.pendingDownloads and its lock with
 * ButtonManager, so a button id is reported at most once.
 */
package tortaren;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonItem;

import java.io.File;

import app.bootstrap.AppContextProvider;
import creator.ButtonPanel;

import fileutil.FileHelper;
import utils.ZipUtils;

public final class UnzipTask implements Runnable
{
    public final ButtonManager manager;
    public final ButtonItem item;
    public final ButtonManager.ButtonDownloadCallback callback;

    public UnzipTask(ButtonManager buttonManager, ButtonItem buttonItem, ButtonManager.ButtonDownloadCallback cb)
    {
        this.manager = buttonManager;
        this.item = buttonItem;
        this.callback = cb;
    }

    /**
     * Unpacks <id>.zip into a fresh <id> folder beside it, then deletes the archive. On any
     * exception the pending entry is removed and its panel told of the failure, as a failed
     * download is.
     */
    @Override
    public final void run()
    {
        try {
            File file = new File(manager.getDownloadDir(), item.getId() + ".zip");
            // Folder named by the id beside the archive, e.g. blue.zip unpacks into blue.
            File file2 = new File(file.getParentFile(), item.getId());
            // A folder left from an earlier unpack is cleared first so its files do not linger
            // among the new ones.
            if (file2.exists()) {
                FileHelper.delete(file2);
            }
            file2.mkdir();
            ZipUtils.unzip(file, file2.getAbsolutePath());
            if (file.exists()) {
                FileHelper.delete(file);
            }
            // Runs on this worker thread; the callback itself posts the success report.
            callback.onDownloaded(item);
        }
        catch (Exception e) {
            Log.e("ButtonManager", "unzip fail");
            synchronized (manager.pendingDownloads) {
                ButtonPanel.DownloadCallback download = manager.pendingDownloads.remove(item.getId());
                if (download != null) {
                    AppContextProvider.getInstance().getMainHandler2().post(new ButtonDownloadFailTask(download, item));
                }
            }
        }
    }
}
