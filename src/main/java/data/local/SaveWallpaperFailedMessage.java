/*
 * Builds a failure text from an exception: the prefix followed by the exception message, or by its
 * simple class name when the message is null, for example "saveWallpaper failed
 * NullPointerException".
 */
package data.local;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SaveWallpaperFailedMessage extends Lambda implements Function0 {
    public final Exception exception;

    public SaveWallpaperFailedMessage(Exception exception) {
        super(0);
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixed = builder.append("saveWallpaper failed ");
        String message = this.exception.getMessage();
        if (message == null) {
            message = this.exception.getClass().getSimpleName();
        }

        return prefixed.append(message).toString();
    }
}
