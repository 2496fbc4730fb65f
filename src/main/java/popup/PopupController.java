package popup;

/**
 * A keyboard popup's dismiss callback.
 */
public class PopupController {
    /**
     * Null means nothing extra runs on dismiss; PopupItem checks before calling.
     */
    public OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }
}
