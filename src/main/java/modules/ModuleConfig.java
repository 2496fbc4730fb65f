package modules;

import java.util.List;

/**
 * The modules this build turns on, set at start by AppInitializer.
 */
public final class ModuleConfig {
    public static List<String> enabledModules;
}
