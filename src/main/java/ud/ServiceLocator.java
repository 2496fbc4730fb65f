/*
 * Maps a ServiceType to a service created when the class loads. SERVICE_SETTING returns the one
 * shared SettingsService, and callers cast the Object result.
 */
package ud;

import td.SettingsService;

/**
 * Hands out the keyboard's services by type.
 */
public final class ServiceLocator {
    private static final SettingsService SETTINGS = new SettingsService();

    public static Object get(ServiceType type) {
        switch (type) {
            case SERVICE_SETTING:
                return SETTINGS;
            default:
                return null;
        }
    }
}
