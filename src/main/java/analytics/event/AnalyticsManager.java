/*
 * Sends analytics events through an EventSender after stamping each event's Bundle with default
 * parameters. Callers build parameters with the chainable EventBundle and then call logEvent.
 * logEvent adds the defaults to that same bundle and hands category, action, label and bundle to
 * the sender.
 */
package analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ja.EventSender;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class AnalyticsManager {

    public EventSender sender;
    public EventConfig config;
    public static volatile AnalyticsManager instance;

    public interface EventConfig {
    }

    public static final class EventBundle {

        public Bundle bundle;

        public EventBundle() {
            this.bundle = new Bundle();
        }

        /**
         * Returns this so calls chain; a repeated key replaces the earlier value, as
         * Bundle.putString does.
         */
        public final EventBundle putParam(@NonNull final String key, @NonNull final String value) {
            bundle.putString(key, value);
            return this;
        }

        @Override
        public final String toString() {
            return "Extra{" + "bundle=" + bundle + '}';
        }
    }

    public final void logEvent(final String category,
                               final String action,
                               final String label,
                               @NonNull final EventBundle eventBundle) {
        if (!eventBundle.bundle.containsKey("source") && !TextUtils.isEmpty("")) {
            eventBundle.putParam("source", "");
        }
        if (eventBundle.bundle == null) {
            // the new bundle is not stored
            new Bundle();
        }
        // Defaults are written into the caller's own bundle, so they overwrite any same-named keys
        // and remain there after the call.
        addDefaultParams(eventBundle.bundle);
        sender.sendEvent(category, action, label, eventBundle.bundle);
    }

    public final void addDefaultParams(final Bundle bundle) {
        bundle.putString("kb_lang", "null");
        // The raw offset excludes daylight saving and is converted to whole hours by truncation:
        // +5:30 is 19800000 ms and becomes 5, and -3:30 becomes -3.
        bundle.putString("kb_time_zone",
                String.valueOf(TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS)));
        bundle.putString("kb_current_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    public AnalyticsManager(@NonNull final EventSender sender,
                            @NonNull final EventConfig config) {
        // the map is created but not kept
        new HashMap<>();
        this.sender = sender;
        this.config = config;
    }
}
