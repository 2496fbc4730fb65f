/*
 * Creates at most one service per ServiceType and caches it in a static map. Later calls return
 * the cached object. Synchronization keeps concurrent first calls from building two instances.
 */
package locator;

import java.util.EnumMap;

import service.EmojiService;
import service.StateService;
import settings.SettingsService;

/**
 * Creates each keyboard service once and hands it out by type.
 */
public final class ServiceLocator {
    private static final EnumMap<ServiceType, Object> services = new EnumMap<>(ServiceType.class);

    public static synchronized Object getService(ServiceType type) {
        Object service = services.get(type);
        if (service == null) {
            // SERVICE_STATE gets a StateService and SERVICE_EMOJI an EmojiService. Every other
            // type, SERVICE_SETTING included, falls through to SettingsService.
            service = type == ServiceType.SERVICE_STATE ? new StateService()
                    : type == ServiceType.SERVICE_EMOJI ? new EmojiService() : new SettingsService();
            services.put(type, service);
        }
        return service;
    }
}
