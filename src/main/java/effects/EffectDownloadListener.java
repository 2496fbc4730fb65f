package effects;

import com.bralerix.tortaren.model.ButtonEffectItem;

/** Told on the main thread how an effect download ended: 1 unpacked, 2 failed, 3 cancelled. */
public interface EffectDownloadListener {
    /**
     * item tells which of several pending downloads ended.
     */
    void onDownloadResult(int code, ButtonEffectItem item);
}
