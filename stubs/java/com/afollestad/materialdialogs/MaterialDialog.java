package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs 0.9.x (served, but built on the pre-AndroidX support library, so
 * it can't run beside AndroidX): only the button callback type the app implements.
 */
public class MaterialDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** No dialog window stands behind this stand-in, so there is nothing to close. */
    public void dismiss() {
    }
}
