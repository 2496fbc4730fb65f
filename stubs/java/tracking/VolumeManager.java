package tracking;

import audio.AudioFactory;
import volume.VolumeObserver;

/** Stand-in for the Open Measurement device volume manager (the SDK can't be had here). */
public class VolumeManager {
    private static final VolumeManager INSTANCE = new VolumeManager();
    public Object audioConfig = new Object();
    public AudioFactory audioFactory = new AudioFactory();
    public VolumeObserver volumeObserver;

    public static VolumeManager getInstance() {
        return INSTANCE;
    }
}
