package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs' DialogAction (see MaterialDialog): which button was pressed. */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
