package creator;

import com.bralerix.tortaren.model.ButtonItem;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

import download.DownloadTask;
import download.Downloader;
import tortaren.ButtonManager;

/** The maker's key-button style panel: lists the styles and downloads the one picked. */
public final class ButtonPanel {
    /** code 1: downloaded, unpacked and parsed; 2: the download failed. */
    public interface DownloadCallback {
        void onDownloadResult(int code, ButtonItem item);
    }

    public static List<ButtonItem> loadButtons() {
        return MakerServer.get("maker/buttons", new TypeToken<List<ButtonItem>>() {}.getType());
    }

    /** The callback waits in ButtonManager under the item id until the download ends. */
    public static void download(ButtonItem item, DownloadCallback callback) {
        ButtonManager manager = ButtonManager.getInstance();
        synchronized (manager.pendingDownloads) {
            manager.pendingDownloads.put(item.getId(), callback);
        }
        File zip = new File(manager.getDownloadDir(), item.getId() + ".zip");
        new Downloader(manager).start(new DownloadTask(item.zip, zip, item));
    }
}
