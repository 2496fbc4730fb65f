package runtime;

import android.os.Handler;
import android.os.Message;

/** Installed as ActivityThread.mH's callback: leaves every message to mH itself. */
public final class ActivityThreadCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets mH handle every message normally.
        return false;
    }
}
