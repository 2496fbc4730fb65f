package wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;

/** Starts the stand-in server on a free port and points the app at it; waits on the main looper. */
public final class WallpaperServer extends ExternalResource {
    public ThemeServer server;

    @Override
    protected void before() throws Throwable {
        server = new ThemeServer(0);
        server.start();
        System.setProperty("panda.server.url", server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty("panda.server.url");
        server.stop();
    }

    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            // time moves on too, so that frames (layout) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
