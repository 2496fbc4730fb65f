package adapters;

import com.bralerix.widget.HookHandler;

/** The process-wide hook handler, installed at start-up. */
public final class GlobalHooks {
    /**
     * Stays null until something assigns it; nothing in this class sets it.
     */
    public static HookHandler handler;

    private GlobalHooks() {}
}
