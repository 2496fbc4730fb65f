package tortaren;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonItem;

import java.io.File;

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
     * Unpacks <id>.zip into a fresh <id> folder beside it, then deletes the archive. Any exception
     * only logs, so the callback is never called and the pending entry stays.
     */
    @Override
    public final void run()
    {
        try {
            File file = new File(manager.getDownloadDir(), item.getId() + ".zip");
            File file2 = new File(file.getParentFile(), item.getId());
            // Old contents go first so files from an earlier copy don't mix with the new ones.
            if (file2.exists()) {
                FileHelper.delete(file2);
            }
            file2.mkdir();
            ZipUtils.unzip(file, file2.getAbsolutePath());
            if (file.exists()) {
                FileHelper.delete(file);
            }
            callback.onDownloaded(item);
        }
        catch (Exception e) {
            Log.e("ButtonManager", "unzip fail");
        }
    }
}
