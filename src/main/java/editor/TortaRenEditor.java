package editor;

import com.bralerix.tortaren.model.ButtonEffectItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import creator.ButtonEffectAdapter;
import creator.MakerServer;
import creator.SoundAdapter;
import download.DownloadTask;
import download.Downloader;
import effects.EffectDownloadListener;
import tortaren.ButtonEffectManager;

/** The maker's editor panels; the effect panel lists the key-press effects and downloads one, the sound panel lists the key sounds. */
public final class TortaRenEditor {
    /** The maker screen that shows the editor's choices in its preview. */
    public interface EditorListener {
    }

    public EditorListener editorListener;
    public final ButtonEffectAdapter effectAdapter;
    /** The key sounds; nothing picked yet shows the first as chosen. */
    public final SoundAdapter soundAdapter = new SoundAdapter(null);

    public TortaRenEditor(EditorListener editorListener) {
        this.editorListener = editorListener;
        // Built in the constructor because the adapter takes this editor.
        this.effectAdapter = new ButtonEffectAdapter(this, -1);
    }

    public static List<ButtonEffectItem> loadEffects() {
        // The anonymous TypeToken keeps List<ButtonEffectItem>, which a plain class literal would
        // lose to erasure.
        return MakerServer.get("maker/effects", new TypeToken<List<ButtonEffectItem>>() {}.getType());
    }

    /** The listener waits in ButtonEffectManager under the item id until the download ends. */
    public static void downloadEffect(ButtonEffectItem item, EffectDownloadListener listener) {
        ButtonEffectManager manager = ButtonEffectManager.getInstance();
        // Registered before start so the end of the download, reported on the worker thread, finds
        // the listener. The lock guards the map against that thread.
        synchronized (manager.pendingTasks) {
            manager.pendingTasks.put(item.getId(), listener);
        }
        // Saves to <id>.zip in the effect folder, and the item rides along as the task's data.
        new Downloader(manager).start(new DownloadTask(item.zip, manager.getEffectFile(item.getId() + ".zip"), item));
    }
}
