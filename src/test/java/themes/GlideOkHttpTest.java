/*
 * Checks how Glide is set up in the app. Glide.with must return the app's GlideRequestManager, and
 * a downloadOnly load of a thumbnail on an unknown host must be served by the local theme server,
 * because the host is replaced by the configured server URL. The blocking get runs on a worker
 * thread while the test idles the main looper, and the first bytes of the cached file show that a
 * real PNG arrived.
 */
package themes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import glide.GlideRequestManager;

/** Theme thumbnails: Glide's requests are the typed glide/ API and load through the app's OkHttp client and its setting. */
@RunWith(RobolectricTestRunner.class)
public class GlideOkHttpTest {
    @Rule
    public ThemeServerRule rule = new ThemeServerRule();

    @Test
    public void thumbnailComesFromTheConfiguredServer() throws Exception {
        RequestManager requests = Glide.with(RuntimeEnvironment.getApplication());
        assertTrue(requests instanceof GlideRequestManager);
        // the thumbnail's own host is replaced by panda.server.url
        FutureTarget<File> target = requests.downloadOnly().load("http://thumbs.example/images/themes/t01.png").submit();
        AtomicReference<Object> result = new AtomicReference<>();
        // Calling get here would block the main looper that Glide relies on, so a worker thread
        // waits up to 10 seconds and stores either the file or the exception.
        Thread thread = new Thread(() -> {
            try {
                result.set(target.get(10, TimeUnit.SECONDS));
            } catch (Exception e) {
                result.set(e);
            }
        });
        thread.start();
        // Idles the main looper for about five seconds at most, stopping early once the worker
        // thread has finished.
        ThemeServerRule.idleUntil(() -> !thread.isAlive());
        // The assertion message prints the stored object, so a failed load shows its exception.
        assertTrue(String.valueOf(result.get()), result.get() instanceof File);
        byte[] png = Files.readAllBytes(((File) result.get()).toPath());
        // Every PNG file begins with the byte 0x89 followed by the letters PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }
}
