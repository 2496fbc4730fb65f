/*
 * Receives download events for custom button archives and reports each result to the panel
 * callback stored under the button's id in pendingDownloads, always through the main handler. A
 * completed download is handed to UnzipTask on the shared default executor. Once it is unpacked,
 * the button's info is read from its folder and ButtonDownloadSuccessTask is posted, while a
 * failed download posts ButtonDownloadFailTask. Each report first removes the id's entry while
 * holding the map's lock, which UnzipTask also takes; cancellation reports nothing.
 */
package tortaren;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonInfo;
import com.bralerix.tortaren.model.ButtonItem;

import app.bootstrap.AppContextProvider;

import creator.ButtonPanel;
import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;
import utils.TaskExecutors;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;

public final class ButtonManager implements DownloadListener
{
    public static final ButtonManager instance = new ButtonManager();
    /**
     * Button id to waiting callback; HashMap is not thread safe, so each access synchronizes on
     * the map itself.
     */
    public HashMap<String, ButtonPanel.DownloadCallback> pendingDownloads;
    public ThreadPoolExecutor executor;

    public ButtonManager()
    {
        this.pendingDownloads = new HashMap<>();
        this.executor = TaskExecutors.DEFAULT;
    }

    public static synchronized ButtonManager getInstance()
    {
        return instance;
    }

    @Override
    public final void onTaskFailed(DownloadTask task, Downloader downloader, int code)
    {
        ButtonItem item = (ButtonItem) task.requestInfo.data;
        Log.e("ButtonManager", "Download fail, id = " + item.getId());
        synchronized (this.pendingDownloads) {
            // remove returns the callback and clears the entry in one step, so a second outcome
            // for this id finds null and returns.
            ButtonPanel.DownloadCallback download = this.pendingDownloads.remove(item.getId());
            if (download == null) {
                return;
            }
            AppContextProvider.getInstance()
                    .getMainHandler2()
                    .post(new ButtonDownloadFailTask(download, item));
        }
    }

    @Override
    public final void onStarted(Downloader downloader)
    {
    }

    @Override
    public final void onTaskCompleted(DownloadTask task, Downloader downloader)
    {
        ButtonItem item = (ButtonItem) task.requestInfo.data;
        ButtonDownloadCallback callback = new ButtonDownloadCallback() {
            @Override
            public final void onDownloaded(ButtonItem downloadedItem)
            {
                try {
                    // Info is built from the folder named by the id inside getDownloadDir, the
                    // folder UnzipTask just filled.
                    downloadedItem.setButtonInfo(new ButtonInfo(new File(ButtonManager.this.getDownloadDir(), downloadedItem.getId())));
                }
                catch (JSONException e) {
                    // Unreadable JSON leaves the info null, yet the item is still reported as a
                    // success below.
                    downloadedItem.setButtonInfo(null);
                }
                synchronized (ButtonManager.this.pendingDownloads) {
                    ButtonPanel.DownloadCallback download = ButtonManager.this.pendingDownloads.remove(downloadedItem.getId());
                    if (download == null) {
                        return;
                    }
                    AppContextProvider.getInstance()
                            .getMainHandler2()
                            .post(new ButtonDownloadSuccessTask(download, downloadedItem));
                }
            }
        };
        // A null item starts no unzip and leaves its callback waiting in the map.
        if (item != null) {
            this.executor.execute(new UnzipTask(this, item, callback));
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

    /**
     * Nothing is removed or posted here, so a cancelled button's callback stays in
     * pendingDownloads.
     */
    @Override
    public final void onTaskCancelled(DownloadTask task, Downloader downloader)
    {
    }

    public final String getDownloadDir()
    {
        // App-private <filesDir>/custom_theme_button_style, created on first use; archives and
        // unpacked folders both sit here.
        File dir = new File(AppContextProvider.getInstance()
                .getContext()
                .getFilesDir(), "custom_theme_button_style");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    public interface ButtonDownloadCallback
    {
        void onDownloaded(ButtonItem item);
    }
}
