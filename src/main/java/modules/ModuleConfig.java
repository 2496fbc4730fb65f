package modules;

import java.util.Collections;
import java.util.List;

/** The names of the feature modules turned on at start-up ("ZalleRio", "Sound", "Theme"). */
public final class ModuleConfig {
    /**
     * An empty, unmodifiable list until start-up replaces it; adding to this one throws.
     */
    public static List<String> enabledModules = Collections.emptyList();

    private ModuleConfig() {}
}
