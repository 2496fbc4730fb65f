/*
 * Works out where a keyboard sound is stored on disk and whether it has been downloaded, using the
 * app context and the "kika_sound" system service.
 */
package ig;

import android.content.Context;

import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import java.io.File;

import app.bootstrap.AppContextProvider;

/**
 * Where downloaded keyboard sounds are kept: the sound service's folder under the app's files.
 */
public final class SoundManager {
    private static final SoundManager sInstance = new SoundManager();

    public static SoundManager getInstance() {
        return sInstance;
    }

    public String getDownloadPath(Sound sound) {
        Context context = AppContextProvider.getInstance().getContext();
        // "sound_cache" is used when the service is missing, is not a SoundService or returns null
        // file names; otherwise the first file name is the folder.
        String folder = "sound_cache";
        Object service = SystemContext.getInstance().getSystemService("kika_sound");
        if (service instanceof SoundService && ((SoundService) service).getFileNames() != null) {
            folder = ((SoundService) service).getFileNames()[0];
        }
        // For example, folder "sound_cache" and sound name "click" give filesDir/sound_cache/click
        // as an absolute path.
        return new File(new File(context.getFilesDir(), folder), sound.name).getAbsolutePath();
    }

    public boolean isDownloaded(Sound sound) {
        File file = new File(getDownloadPath(sound));
        // A missing path, a directory or a zero-length file all count as not downloaded.
        return file.isFile() && file.length() > 0;
    }
}
