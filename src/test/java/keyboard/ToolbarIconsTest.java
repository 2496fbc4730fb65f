/*
 * Checks that ToolbarIcons looks up theme resources by name plus a suffix. With no suffix, the
 * plain keyboard_background drawable and layout_float string are found. With "_dark", the drawable
 * is missing and getColor falls back to the given 7. getSuffix joins the base suffix and then the
 * variant suffix.
 */
package keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.resources.ToolbarIcons;

@RunWith(RobolectricTestRunner.class)
public class ToolbarIconsTest {
    @Test
    public void themeResourcesAreLookedUpByNamePlusSuffix() {
        Context context = RuntimeEnvironment.getApplication();
        ToolbarIcons plain = new ToolbarIcons(context, null);
        assertNotNull(plain.getDrawable("keyboard_background"));
        assertEquals("Float", plain.getString(context, "layout_float"));

        ToolbarIcons dark = new ToolbarIcons(context, "_dark");
        assertNull(dark.getDrawable("keyboard_background"));
        assertEquals(7, dark.getColor("keyboard_background", 7));
        dark.variantSuffix = "_night";
        assertEquals("_dark_night", dark.getSuffix());
    }
}
