/*
 * Checks ThemeManager's apply rules under Robolectric. setUp writes a theme pack's res/colors.xml
 * into the themes directory before init, so the manager finds one pack on disk; each test then
 * selects themes and reads isApplied, currentTheme and getColor. The manager is the shared
 * Companion instance, so a choice made with selectTheme carries into a later init call, and that
 * is how keeping the choice across a restart is checked.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.permission.Theme2;
import app.permission.ThemeManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which themes can be applied, what stays applied, and the applied theme's colours. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerApplyTest {
    private static final String PKG = "com.ikeyboard.theme.red";
    private Application app;
    private ThemeManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A pack is found by its directory: themesDir/<package>/res must exist with its files
        // before init scans, which is why the file is written first and init is called last.
        File res = new File(ThemeManager.themesDir(app), PKG + "/res");
        res.mkdirs();
        Files.write(new File(res, "colors.xml").toPath(),
                "<resources><color name=\"suggested_word_color\">#FFFF0000</color></resources>".getBytes());
        manager = ThemeManager.Companion.instance;
        manager.init(app);
    }

    @Test
    public void builtInThemeIsAppliedAtFirstStart() {
        // With nothing selected, the app's own package counts as applied, and getColor returns the
        // caller's default 7 for a key the built-in theme does not supply.
        assertTrue(manager.isApplied(app.getPackageName()));
        assertEquals(7, manager.getColor("colorSuggested", 7));
    }

    @Test
    public void onlyHeldThemesAreAppliedAndTheChoiceSurvivesARestart() {
        // This theme has no files on disk, so selectTheme ignores it and the built-in theme stays
        // applied.
        manager.selectTheme(new Theme2("com.not.downloaded", "Missing", "online"));
        assertFalse(manager.isApplied("com.not.downloaded"));
        assertTrue(manager.isApplied(app.getPackageName()));
        Theme2 diy = new Theme2();
        diy.type = Theme2.TYPE_DIY;
        diy.id = "1700000000000";
        // A DIY theme is accepted without a pack directory, and the very instance passed in
        // becomes currentTheme.
        manager.selectTheme(diy);
        assertSame(diy, manager.currentTheme);

        manager.selectTheme(manager.findThemeByPackage(PKG));
        // A second init stands for a restart; the stored choice must be read back rather than
        // reset to the built-in theme.
        manager.init(app);
        assertTrue(manager.isApplied(PKG));
        assertFalse(manager.isApplied(app.getPackageName()));
        // the auto-correct colour keys read the theme's suggested_word_color
        assertEquals(0xFFFF0000, manager.getColor("SuggestionStripView_colorAutoCorrect", 0));
    }

    @Test
    public void appliedPackThemeThatWasRemovedFallsBackToBuiltIn() {
        manager.selectTheme(manager.findThemeByPackage(PKG));
        // The files go first because File.delete fails on a directory that still has entries, so
        // res can only be removed once it is empty.
        for (File f : new File(ThemeManager.themesDir(app), PKG + "/res").listFiles()) {
            f.delete();
        }
        new File(ThemeManager.themesDir(app), PKG + "/res").delete();
        // refresh rescans the themes directory; with the applied pack gone, getCurrentTheme must
        // return the very local entry for the app package.
        manager.refresh(null);
        assertSame(manager.getLocalTheme(app.getPackageName()), manager.getCurrentTheme(app));
    }
}
