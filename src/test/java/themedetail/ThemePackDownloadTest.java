/*
 * Drives a theme pack download from start to finish. startDownload only records a service intent;
 * download builds PackThemeDownloadService from that intent, and the service reports back through
 * local broadcasts that the receiver registered in setUp sorts into progress values and status
 * intents. download then idles the main looper until a status other than downloading arrives. The
 * first test follows the detail view model's button through FREE, DOWNLOAD, DOWNLOADING, APPLY and
 * APPLIED, and the second checks that a failed download reports a tip and unpacks nothing.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;
import app.theme.detail.ThemeDetailViewModel;

import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import config.FreeThemeConfig;

import download.ResourceDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import themes.ThemeServerRule;

/** The theme package download: service against the stand-in server, progress, unpacking, applying. */
@RunWith(RobolectricTestRunner.class)
public class ThemePackDownloadTest {
    private static final String PKG = "com.panda.theme.neonkeys";
    /**
     * The rule starts the local theme server and sets the server URL property before each test, so
     * the service fetches from that server.
     */
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();
    private Application app;
    /**
     * Filled on the main looper by the receiver, in the order the broadcasts arrive.
     */
    private final List<Integer> progress = new ArrayList<>();
    private final List<Intent> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The manager must be initialised before the download so that it can list the pack once it
        // is unpacked.
        ThemeManager.Companion.instance.init(app);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing progress extra is recorded as -1. Every other action the filter lets
                // through is a status change.
                if (PackThemeDownloadService.ACTION_PROGRESS_CHANGED.equals(intent.getAction())) {
                    progress.add(intent.getIntExtra("progress", -1));
                } else {
                    statuses.add(intent);
                }
            }
        }, new IntentFilter(PackThemeDownloadService.ACTION_PROGRESS_CHANGED) {{
            addAction(PackThemeDownloadService.ACTION_STATUS_CHANGED);
        }});
    }

    /** Runs the service the way startDownload starts it and waits for its final status. */
    private int download(String key, Runnable whileRunning) throws InterruptedException {
        PackThemeDownloadService.startDownload(app, "Neon Keys", key, PKG);
        // Robolectric records a started service instead of running it, so the intent startDownload
        // built is taken back here.
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) delivers that intent with no flags and start id 1.
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
        // whileRunning runs before any looper idle, so whatever it observes is the state while the
        // download is still in progress.
        whileRunning.run();
        // The loop allows up to 500 rounds of 10 ms, about five seconds. Each idle delivers
        // broadcasts that the service's background work has posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent last = statuses.isEmpty() ? null : statuses.get(statuses.size() - 1);
            // Any status other than STATUS_DOWNLOADING is final, and its url extra must be the key
            // that was passed in.
            if (last != null && last.getIntExtra("status", -1) != PackThemeDownloadService.STATUS_DOWNLOADING) {
                assertEquals(key, last.getStringExtra("url"));
                // By the time the final status is sent, the downloader must already have dropped
                // its task entry for this key.
                assertNull(ResourceDownloader.Holder.INSTANCE.getTask(key));
                return last.getIntExtra("status", -1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("download did not finish");
    }

    @Test
    public void downloadMovesProgressUnpacksAndEndsApplied() throws Exception {
        // the detail screen's view model, as its theme loader leaves it
        ThemeDetailViewModel detail = new ThemeDetailViewModel();
        Theme theme = new Theme();
        theme.key = "t00";
        theme.name = "Neon Keys";
        theme.pkg_name = PKG;
        detail.themeKey = theme.key;
        detail.packageName = PKG;
        detail.themeLiveData.setValue(theme);
        detail.updateButtonState();
        // Before anything is recorded for the package, the button offers the theme as FREE.
        assertEquals(ThemeButtonState.FREE, detail.stateLiveData.getValue());
        // tapping download records the free theme, then starts the service
        FreeThemeConfig.getInstance().recordDownload(PKG);
        detail.updateButtonState();
        // Once the download has been recorded, the button moves on to DOWNLOAD.
        assertEquals(ThemeButtonState.DOWNLOAD, detail.stateLiveData.getValue());

        assertEquals(PackThemeDownloadService.STATUS_SUCCESS, download("t00", () -> {
            detail.updateButtonState();
            // Checked from inside whileRunning, so the service is running and the button shows
            // DOWNLOADING.
            assertEquals(ThemeButtonState.DOWNLOADING, detail.stateLiveData.getValue());
        }));

        // A successful run ends its progress broadcasts at 100.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        // Success means the archive was unpacked into themesDir/<package>/res.
        assertTrue(new File(ThemeManager.themesDir(app), PKG + "/res/colors.xml").isFile());
        detail.updateButtonState();
        assertEquals(ThemeButtonState.APPLY, detail.stateLiveData.getValue());
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        // The display name passed to startDownload ends up on the manager's entry for the pack.
        assertEquals("Neon Keys", manager.findThemeByPackage(PKG).displayName);
        manager.selectTheme(manager.findThemeByPackage(PKG));
        detail.updateButtonState();
        assertEquals(ThemeButtonState.APPLIED, detail.stateLiveData.getValue());
        // Once the pack is applied, colorSuggested is read from the pack's resources, not from the
        // default 0.
        assertEquals(0xFF00B0FF, manager.getColor("colorSuggested", 0));
    }

    @Test
    public void failedDownloadTellsTheUserAndLeavesNothing() throws Exception {
        // The server has no theme under this key, so the service finishes with STATUS_FAILED.
        assertEquals(PackThemeDownloadService.STATUS_FAILED, download("no_such_theme", () -> { }));

        // The failure broadcast sets show_tip so that the user is told.
        assertTrue(statuses.get(statuses.size() - 1).getBooleanExtra("show_tip", false));
        assertFalse(ThemeManager.Companion.instance.canApply(PKG));
        // list returns null when the themes directory does not exist; null and an empty array both
        // count as nothing left behind.
        String[] left = ThemeManager.themesDir(app).list();
        assertEquals(0, left == null ? 0 : left.length);
    }
}
