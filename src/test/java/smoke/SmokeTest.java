/*
 * Checks that the app's resources load under Robolectric by resolving the app_name string to its
 * expected text.
 */
package smoke;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appNameIsRead() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Panda Keyboard Themes", context.getString(com.ikeyboard.theme.panda.R.string.app_name));
    }
}
