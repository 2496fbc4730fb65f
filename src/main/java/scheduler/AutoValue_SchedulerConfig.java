/*
 * Immutable value pairing a Clock with a per-EventKey map of SchedulerConfigValue, compared by
 * value. The constructor rejects null for either field, which is what lets equals, hashCode and
 * toString dereference them without checks.
 */
package scheduler;

import java.util.Map;
import java.util.Objects;

import keys.EventKey;

import time.Clock;

public final class AutoValue_SchedulerConfig extends SchedulerConfig {

    public final Clock clock;
    public final Map<EventKey, SchedulerConfigValue> values;

    public AutoValue_SchedulerConfig(
            Clock clock,
            Map<EventKey, SchedulerConfigValue> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Map<EventKey, SchedulerConfigValue> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "SchedulerConfig{"
                + "clock=" + clock
                + ", "
                + "values=" + values
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any SchedulerConfig with an equal clock
        // and equal values counts as equal, not just this class.
        if (o instanceof SchedulerConfig) {
            SchedulerConfig that = (SchedulerConfig) o;
            return (this.clock.equals(that.getClock()))
                    && (this.values.equals(that.getValues()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and then multiplied by 1000003, so the clock's hash is spread
        // before the values' hash joins and field order affects the result.
        int h$ = 1000003;
        h$ ^= this.clock.hashCode();
        h$ *= 1000003;
        h$ ^= this.values.hashCode();
        return h$;
    }

}
