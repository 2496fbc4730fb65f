package maxsettings;

/**
 * MAX SDK settings handed to MaxAdFactory through MaxAdapterConfig.
 */
public final class MaxSettings {
}
