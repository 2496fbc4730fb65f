package events;

import org.greenrobot.eventbus.EventBus;

import event.EventMsg;

/**
 * Posts an EventMsg of the given type on an EventBus; post, send and track are the same call.
 */
public final class EventTracker {
    /**
     * Every EventMsg subscriber on this bus sees every type and must filter on the type field.
     */
    public static void sendEvent(int type, Object obj, EventBus bus) {
        bus.post(new EventMsg(type, obj));
    }

    public static void post(int type, Object obj, EventBus bus) {
        sendEvent(type, obj, bus);
    }

    public static void send(int type, Object obj, EventBus bus) {
        sendEvent(type, obj, bus);
    }

    public static void track(int type, Object obj, EventBus bus) {
        sendEvent(type, obj, bus);
    }
}
