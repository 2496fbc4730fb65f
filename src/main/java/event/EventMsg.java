package event;

/**
 * A keyboard event on the EventBus: its type and an optional payload.
 */
public class EventMsg {
    public final int type;
    public final Object data;

    public EventMsg(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
