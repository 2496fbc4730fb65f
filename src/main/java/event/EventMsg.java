package event;

/**
 * An app-wide EventBus message: a type number and an optional payload.
 */
public final class EventMsg {
    public final int type;
    /**
     * May be null, as in FunPanel's posts, which carry no payload.
     */
    public final Object obj;

    public EventMsg(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
