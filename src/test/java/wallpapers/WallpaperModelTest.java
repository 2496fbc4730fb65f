/*
 * Checks the conversion from service wallpapers to a wallpaper section: an entry missing its lock
 * is dropped, and the entry that is kept gets a state with unlocked type 0.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;

import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.data.model.wallpaper.WallpaperSection;
import com.bralerix.data.model.wallpaper.api.ApiWallpaper;
import com.bralerix.data.model.wallpaper.api.ApiWallpaperSection;
import com.bralerix.data.model.wallpaper.api.TransformationsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaperModelTest {
    @Test
    public void serviceWallpapersMissingAFieldAreDropped() {
        ApiWallpaper whole = new ApiWallpaper("a", "A", new WallpaperContent("u"), "t", new Author("n"), new Lock(1));
        // Has the same fields as the first entry except for a null lock.
        ApiWallpaper noLock = new ApiWallpaper("b", "B", new WallpaperContent("u"), "t", new Author("n"), null);
        WallpaperSection section = TransformationsKt.toWallpaperSection(new ApiWallpaperSection(Arrays.asList(whole, noLock)));
        assertEquals(1, section.getItems().size());
        assertEquals("a", section.getItems().get(0).getKey());
        assertEquals(0, section.getItems().get(0).getState().getUnlockedType());
    }
}
