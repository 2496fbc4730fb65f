package locator;

/**
 * The keyboard services ServiceLocator hands out.
 */
public enum ServiceType {
    /**
     * ServiceLocator builds a SettingsService for this one and for any unmatched type.
     */
    SERVICE_SETTING,
    SERVICE_STATE,
    SERVICE_EMOJI
}
