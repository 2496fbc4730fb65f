package maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import themeserver.ThemeServer;

/** Starts the stand-in server on a free port and points the app at it. */
public final class MakerServerRule extends ExternalResource {
    ThemeServer server;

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

    /** Runs the main looper (and its clock) until done holds, for at most 10 s. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
