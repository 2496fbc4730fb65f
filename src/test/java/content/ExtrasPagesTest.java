/*
 * Robolectric tests that take the extras pages from the module entry points, the way the pager
 * does, host each in a bare FragmentActivity, and check which content screen a tap opens.
 * startModules enables the modules and installs the getInstance callbacks before every test. The
 * sound tests start a local ThemeServer and point the app at it through the panda.server.url
 * system property. The property is cleared in finally, so no URL is left over for later tests.
 */
package content;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import modules.ModuleConfig;
import sound.CategorySoundFragment;
import sound.SoundListFragment;
import themeserver.ThemeServer;
import zallerio.CategoryZalleRioFragment;

/** The font and sound pages of the extras pager, as the modules hand them out, open the content screens. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasPagesTest {

    @Before
    public void startModules() {
        // as the app start does (AppInitializer)
        ModuleConfig.enabledModules = Arrays.asList("ZalleRio,Sound,Theme".split(","));
        // getInstance on the facade goes through this callback to the real implementation.
        ZalleRio.setGetInstanceCallback(com.bralerix.zallerio.ZalleRio::getRealInstance);
        com.bralerix.modularization.Sound.setGetInstanceCallback(com.bralerix.sound.Sound::getRealInstance);
    }

    /**
     * commitNow adds the page synchronously, so its view exists when host returns.
     */
    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    @Test
    public void fontPageOpensTheFontScreen() {
        CategoryZalleRioFragment page = (CategoryZalleRioFragment) ZalleRio.getInstance().getBaseCategoryFragment();
        FragmentActivity activity = host(page);
        // The page's root is a ScrollView whose child 0 is the LinearLayout of font rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) page.getView()).getChildAt(0);
        list.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching the screen.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZalleRioContentActivity.class.getName(), opened.getComponent().getClassName());
        // the first page entry is the first font after "Default"
        assertEquals("h\u0489e\u0489l\u0489l\u0489o\u0489",
                ((ZalleRioResouce) opened.getSerializableExtra("key_resource")).getPreview());
    }

    @Test
    public void soundPageListsTheServerSoundsAndOpensTheSoundScreen() throws Exception {
        ThemeServer server = new ThemeServer(0);
        server.start();
        System.setProperty("panda.server.url", server.baseUrl());
        try {
            CategorySoundFragment page = (CategorySoundFragment) com.bralerix.modularization.Sound.getInstance().getBaseCategoryFragment();
            FragmentActivity activity = host(page);
            // Runs posted main-thread work before the current child fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            SoundListFragment list = (SoundListFragment) page.getCurrentFragment();
            // The list fills asynchronously; waitUntil polls until needsReload turns false.
            waitUntil(() -> !list.getNeedsReload());
            ViewGroup rows = (ViewGroup) ((ViewGroup) list.getView()).getChildAt(0);
            // One row per sound served by the local server.
            assertEquals(4, rows.getChildCount());
            rows.getChildAt(0).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(SoundContentActivity.class.getName(), opened.getComponent().getClassName());
            // Row 0 is the sound named Typewriter, passed as a Parcelable under key_sound.
            assertEquals("Typewriter", ((Sound) opened.getParcelableExtra("key_sound")).name);
        } finally {
            System.clearProperty("panda.server.url");
            server.stop();
        }
    }

    @Test
    public void soundPageKeepsOneListWhenItsScreenIsMadeAgain() throws Exception {
        ThemeServer server = new ThemeServer(0);
        server.start();
        System.setProperty("panda.server.url", server.baseUrl());
        try {
            ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
            screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    com.bralerix.modularization.Sound.getInstance().getBaseCategoryFragment()).commitNow();
            // turned, the screen is made again from its saved state, the sound list in its old place
            screen.recreate();
            // recreate builds a new activity, so the restored page is looked up by its container
            // id rather than taken from the old instance.
            CategorySoundFragment page = (CategorySoundFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Exactly one child fragment, the current one: the restored list must not be joined by
            // a second, new one.
            assertEquals(Arrays.asList(page.getCurrentFragment()), page.getChildFragmentManager().getFragments());
        } finally {
            System.clearProperty("panda.server.url");
            server.stop();
        }
    }
}
