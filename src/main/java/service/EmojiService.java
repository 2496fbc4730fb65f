package service;

/**
 * The keyboard's emoji service: marked updated when the emoji style changes so the emoji views
 * reload.
 */
public final class EmojiService {
    /**
     * Public and also settable through setUpdated; both write the same field.
     */
    public boolean updated;

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
