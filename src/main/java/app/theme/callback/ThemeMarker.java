package app.theme.callback;

/**
 * Marker interface.
 */
public interface ThemeMarker {
}
