package volume;

import android.content.Context;
import android.os.Handler;

import converters.VolumeConverter;
import tracking.VolumeManager;

/** Stand-in for the Open Measurement volume observer (the SDK can't be had here). */
public class VolumeObserver {
    public VolumeObserver(Handler handler, Context context, VolumeConverter converter, VolumeManager manager) {
    }
}
