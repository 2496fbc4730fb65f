package events;

import org.greenrobot.eventbus.EventBus;

import event.EventMsg;

/**
 * Posts a keyboard event on a bus.
 */
public final class EventTracker {
    public static void send(int type, Object data, EventBus bus) {
        bus.post(new EventMsg(type, data));
    }
}
