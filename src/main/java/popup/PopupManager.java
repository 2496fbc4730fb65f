package popup;

import java.util.ArrayList;

/**
 * The keyboard popups that are showing.
 */
public final class PopupManager {
    public static final PopupManager instance = new PopupManager();
    /**
     * Items add themselves on show and remove themselves on dismiss.
     */
    public final ArrayList<PopupItem> popups = new ArrayList<>();
}
