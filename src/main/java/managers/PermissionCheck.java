package managers;

import android.app.Application;

/** Keeps the Application that permission checks run against; set at start-up. */
public final class PermissionCheck {
    public static final PermissionCheck INSTANCE = new PermissionCheck();
    /**
     * Null until start-up assigns it; checks made before then see null.
     */
    public Application application;

    private PermissionCheck() {}
}
