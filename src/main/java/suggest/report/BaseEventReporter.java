/*
 * Reports a user-experience event through EventReporter only while
 * FlagStore.isUserExperienceEnabled() returns true; subclasses call reportUserExperience with an
 * action name and optional parameters.
 */
package suggest.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import a0.EventReporter;

import com.bralerix.event.app.AppEventLogger;

import app.keyboard.FlagStore;

public class BaseEventReporter {

    public final void reportUserExperience(@NonNull final String action,
                                           @Nullable final AppEventLogger.AppEventParams params) {
        if (FlagStore.isUserExperienceEnabled()) {
            EventReporter.reportEvent("ue_base_user_experience", action, "ue_op_type_normal", params);
        }
    }
}
