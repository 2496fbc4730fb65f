package ui.search;

import org.greenrobot.eventbus.EventBus;

import events.EventTracker;

/**
 * Runnable that, when run, sends event code 5 with no payload through EventTracker on the default
 * EventBus.
 */
public final class SearchDismissTask implements Runnable {
    public SearchDismissTask() {
    }

    public final void run() {
        EventTracker.send(5, null, EventBus.getDefault());
    }
}
