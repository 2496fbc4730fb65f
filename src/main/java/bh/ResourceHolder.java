package bh;

import android.media.MediaPlayer;

/**
 * Holds the player of a sound preview so the screen can release it when it closes.
 */
public final class ResourceHolder {
    private static final ResourceHolder sInstance = new ResourceHolder();
    public MediaPlayer player;

    public static ResourceHolder getInstance() {
        return sInstance;
    }

    /**
     * Synchronized, and a second call finds player null and does nothing.
     */
    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
