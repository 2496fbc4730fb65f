package com.bralerix.modularization;

import java.util.List;

import modules.ModuleConfig;

/**
 * Base of the app's optional modules: a module is on when ModuleConfig lists it, and its
 * implementation is handed in at start through a GetInstanceCallback.
 */
public abstract class Module {

    public interface GetInstanceCallback {
        Object getInstance();
    }

    static boolean isEnabled(String name) {
        List<String> modules = ModuleConfig.enabledModules;
        // A null list means no module is on. Names must match exactly, case included.
        return modules != null && modules.contains(name);
    }
}
