package keyboard;

import app.bootstrap.AppContextProvider;

/**
 * The keyboard's settings (layout modes, language) live in the app's preferences; they can be
 * read once the app's context is there.
 */
public final class KeyboardSettings {
    private KeyboardSettings() {
    }

    public static boolean isLoaded() {
        // Preferences cannot be read before the app context exists, so this is false until then.
        return AppContextProvider.getInstance().getContext() != null;
    }
}
