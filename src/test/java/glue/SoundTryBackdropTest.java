/*
 * Robolectric tests for the sound try-out screen's background image and the colour shared by its
 * action bar and status bar. The bar colour is worked out off the main thread, so open() polls
 * until the bar background becomes a ColorDrawable. One test uses the built-in theme; the other
 * writes a red PNG into a theme pack folder, re-initialises ThemeManager and selects that pack.
 * The @After method selects the built-in theme again so the next test starts from it.
 */
package glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.permission.ThemeManager;
import binding.KeyboardSoundTryBinding;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.ikeyboard.theme.panda.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sound try-out screen's backdrop and bar colour (ParseActionBarColorCoroutine). */
@RunWith(RobolectricTestRunner.class)
public class SoundTryBackdropTest {
    @After
    public void builtInThemeAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Looking up the local theme by the app's own package name gives the built-in theme.
        ThemeManager.INSTANCE.selectTheme(ThemeManager.INSTANCE.getLocalTheme(app.getPackageName()));
    }

    /** Opens the screen and waits until the palette colour (worked out off the main thread) is on the bar. */
    private static KeyboardSoundTryActivity open() throws InterruptedException {
        KeyboardSoundTryActivity screen = Robolectric.buildActivity(KeyboardSoundTryActivity.class).setup().get();
        // Up to 200 rounds of 10 ms, about 2 s; it stops early once the background is a
        // ColorDrawable, and otherwise falls through so the later cast fails.
        for (int i = 0; i < 200 && !(screen.binding.actionBar.getBackground() instanceof ColorDrawable); i++) {
            Thread.sleep(10);
            // Idling after each sleep runs the result that the background work posted to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void builtInThemeShowsTheAppArtAndColoursBothBars() throws Exception {
        KeyboardSoundTryActivity screen = open();
        KeyboardSoundTryBinding binding = screen.binding;
        assertNotNull(binding.bgIV.getDrawable());
        // The built-in art is stretched with FIT_XY, while the pack theme in the other test uses
        // CENTER_CROP.
        assertEquals(ImageView.ScaleType.FIT_XY, binding.bgIV.getScaleType());
        int bar = ((ColorDrawable) binding.actionBar.getBackground()).getColor();
        assertEquals(bar, screen.getWindow().getStatusBarColor());
    }

    @Test
    public void appliedPackThemeShowsItsOwnBackgroundAndItsColour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.ikeyboard.theme.red";
        // Builds the pack folder themes dir/<pkg>/res/drawable-xxhdpi-v4, where the test places
        // the pack's keyboard_background.png.
        File drawable = new File(ThemeManager.themesDir(app), pkg + "/res/drawable-xxhdpi-v4");
        drawable.mkdirs();
        // A 16 by 16 bitmap filled with solid red, so its palette colour can't match the default
        // bar colour.
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(drawable, "keyboard_background.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Re-initialised after the file is written so that findPackTheme can find the new pack.
        ThemeManager.INSTANCE.init(app);
        ThemeManager.INSTANCE.selectTheme(ThemeManager.INSTANCE.findPackTheme(pkg));

        KeyboardSoundTryActivity screen = open();
        assertEquals(ImageView.ScaleType.CENTER_CROP, screen.binding.bgIV.getScaleType());
        int bar = ((ColorDrawable) screen.binding.actionBar.getBackground()).getColor();
        // The bar must not keep the default try-out colour, which shows the colour came from the
        // pack image.
        assertNotEquals(ContextCompat.getColor(app, R.color.tryout_action_bar_color), bar);
        assertEquals(bar, screen.getWindow().getStatusBarColor());
    }
}
