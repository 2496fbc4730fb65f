/*
 * Writes a small unpacked theme folder into ThemeManager's themes directory, then checks how
 * ThemeResources reads it. colors.xml becomes colour values and state lists, and the drawable
 * folders become key drawables. setUp writes every file before calling init and findPackTheme, so
 * the manager finds the folder complete.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.StateListDrawable;

import app.permission.ThemeManager;

import cf.PackTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme.resource.ThemeResources;

/** An unpacked theme folder read into colours and drawables. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFolderTest {
    private static final String PKG = "com.ikeyboard.theme.green";
    private ThemeResources resources;
    private File res;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        res = new File(ThemeManager.themesDir(app), PKG + "/res");
        // Only the drawable folder is made here; png makes each density folder as it writes into
        // it.
        new File(res, "drawable").mkdirs();
        // The colours cover a hex value, a translucent value, a colour name, an unparsable value
        // and a colour nested inside another element.
        Files.write(new File(res, "colors.xml").toPath(), ("<resources>"
                + "<color name=\"key_text_color\">#FF00FF00</color>"
                + "<color name=\"key_text_color_pressed\">#80FF0000</color>"
                + "<color name=\"key_text_color_functional\">blue</color>"
                + "<color name=\"broken\">not a colour</color>"
                + "<group><color name=\"nested\">#FF123456</color></group>"
                + "</resources>").getBytes());
        Files.write(new File(res, "drawable/btn_keyboard_key.xml").toPath(), "<selector/>".getBytes());
        // Two densities with different states: normal_normal exists only in xxhdpi, and
        // normal_pressed only as a .9.png file in xhdpi.
        png("drawable-xxhdpi-v4/btn_keyboard_key_normal_normal.png");
        png("drawable-xhdpi-v4/btn_keyboard_key_normal_pressed.9.png");
        ThemeManager.Companion.instance.init(app);
        PackTheme theme = ThemeManager.Companion.instance.findPackTheme(PKG);
        resources = theme.resources;
    }

    private void png(String path) throws Exception {
        File file = new File(res, path);
        file.getParentFile().mkdirs();
        // A 4 x 4 PNG is enough to be decodable; try-with-resources closes the stream even if
        // writing throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void coloursAreParsedWithAliasesAndBadEntriesSkipped() {
        assertEquals(0xFF00FF00, resources.colorReader.getColor("key_text_color"));
        // emojiFunctionalColor is not in the file; it resolves through key_text_color_functional,
        // whose value blue gives 0xFF0000FF.
        assertEquals(0xFF0000FF, resources.colorReader.getColor("emojiFunctionalColor"));
        // The unparsable entry and the nested entry both read as 0.
        assertEquals(0, resources.colorReader.getColor("broken"));
        assertEquals(0, resources.colorReader.getColor("nested"));
        // The state list pairs a default colour with a pressed one: a pressed state gives
        // 0x80FF0000 and any other state gives the default 0xFF00FF00.
        ColorStateList states = resources.colorStates.createColorStateList("key_text_color", "key_text_color_pressed");
        assertEquals(0x80FF0000, states.getColorForState(new int[]{android.R.attr.state_pressed}, 0));
        assertEquals(0xFF00FF00, states.getDefaultColor());
    }

    @Test
    public void keyDrawableIsBuiltFromBothDensitiesAndCached() {
        // btn_keyboard_key becomes a StateListDrawable, and a second call returns the very same
        // object, so the factory caches by name.
        assertTrue(resources.drawableFactory.getDrawable("btn_keyboard_key") instanceof StateListDrawable);
        assertTrue(resources.drawableFactory.getDrawable("btn_keyboard_key") == resources.drawableFactory.getDrawable("btn_keyboard_key"));
        // findDrawableFile finds the pressed image in xhdpi with its .9.png ending, though the
        // name asked for has no suffix.
        assertTrue(resources.bitmapLoader.findDrawableFile("btn_keyboard_key_normal_pressed").endsWith("drawable-xhdpi-v4/btn_keyboard_key_normal_pressed.9.png"));
        // A name with no file behind it gives null.
        assertNull(resources.drawableFactory.getDrawable("sym_keyboard_delete"));
    }
}
