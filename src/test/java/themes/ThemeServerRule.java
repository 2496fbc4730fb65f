package themes;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad2.ActiveAdIds;
import network.HttpClientProvider;
import themeserver.ThemeServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server on a free port and points the app at it through the panda.server.url setting. */
public final class ThemeServerRule extends ExternalResource {
    public ThemeServer server;

    @Override
    protected void before() throws Throwable {
        // A MAX load still in flight when an earlier test ended never reports back (the main looper
        // is reset), so its unit id would stay in the static ActiveAdIds and the next MAX load of
        // that unit fail as "already loading".
        ActiveAdIds.activeIds.clear();
        server = new ThemeServer(0);
        server.start();
        System.setProperty(HttpClientProvider.SERVER_URL, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(HttpClientProvider.SERVER_URL);
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper with its clock a frame at a time until the condition holds, else fails. */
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
