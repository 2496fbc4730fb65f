package ja;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service's event sender (the service can't be had here): it records
 * every event it is given.
 */
public class EventSender {

    public static final class Event {
        public final String category;
        public final String action;
        public final String label;
        public final Bundle bundle;

        Event(String category, String action, String label, Bundle bundle) {
            this.category = category;
            this.action = action;
            this.label = label;
            this.bundle = bundle;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void sendEvent(String category, String action, String label, Bundle bundle) {
        events.add(new Event(category, action, label, bundle));
    }
}
