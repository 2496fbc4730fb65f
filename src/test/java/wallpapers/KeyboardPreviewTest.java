/*
 * Robolectric tests for the keyboard preview screens. They cover the detail pager built from
 * launch extras, the setup button that leads to the input method settings, and the parallax
 * preview driven by gyroscope events through the shadow sensor manager. The parallax test writes a
 * PNG into a theme folder before the theme manager is initialised and the tryout screen is opened,
 * so the preview has a parallax picture. The last test opens the app's own package, which has
 * none.
 */
package wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.detail.DetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;

import app.permission.ThemeManager;
import keyboard.preview.KeyboardPreview;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreviewTest {
    @Test
    public void pagerOpensOnTelegramAndSetupContinuesAfterTheSettings() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("source", "more_keyboard_tg").putExtra("index", 1)).setup().get();
        // For index 1 the pager opens at page 151 of 300, far from both ends.
        assertEquals(300, activity.getBinding().viewPager.getAdapter().getCount());
        assertEquals(151, activity.getCurrentPage());
        ViewPager pager = activity.getBinding().viewPager;
        // Calling instantiateItem builds page 151 directly, so its title can be read without
        // laying out the pager.
        View page = (View) pager.getAdapter().instantiateItem(pager, 151);
        assertEquals(activity.getString(R.string.telegram), ((TextView) page.findViewById(R.id.titleTV)).getText().toString());
        activity.getBinding().viewPager.setCurrentItem(152);
        assertEquals(152, activity.getCurrentPage());

        // the keyboard is not enabled: the input method settings, and again after coming back from them
        activity.getBinding().setupTV.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        // Returning RESULT_OK while the keyboard is still not enabled must launch the input method
        // settings again.
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadow.getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void parallaxThemeTurnsWithTheDeviceWhileThePreviewIsResumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The picture goes inside the theme folder t.parallax, under drawable-xhdpi-v4 with the
        // name keyboard_parallax.png; a 4x4 PNG is enough for the check.
        File picture = new File(ThemeManager.themesDir(app), "t.parallax/res/drawable-xhdpi-v4/keyboard_parallax.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The theme manager is initialised only after the picture is on disk.
        ThemeManager.Companion.instance.init(app);
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        // Adding the gyroscope to the shadow manager gives the preview a sensor to register on;
        // the events sent below go to every registered listener.
        shadowOf(manager).addSensor(gyroscope);
        ActivityController<TryoutKeyboardActivity> controller = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentFactory.createPackageIntent(app, "t.parallax", "keyboard")).setup();
        KeyboardPreview preview = controller.get().getBinding().keyboardContainer.preview;
        // The activity is resumed by setup(), so the parallax sensor is active.
        assertTrue(preview.parallaxController.sensor.active);
        // 1 rad/s about z for half a second; the first event only starts the clock
        for (long t : new long[]{1_000_000_000L, 1_500_000_000L}) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                    .setTimestamp(t).setValues(new float[]{0f, 0f, 1f}).build());
        }
        // After 0.5 rad of rotation this is cos(0.5) ≈ 0.878; the value is kept for the comparison
        // after pausing.
        float turned = preview.parallaxView.rotationMatrix[0];
        assertEquals(Math.cos(0.5), turned, 1e-3);

        // paused, the view stays as it was
        controller.pause();
        assertFalse(preview.parallaxController.sensor.active);
        // An event a full second later would turn the view further if the listener were still
        // attached; the zero-delta comparison shows nothing moved.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setTimestamp(2_500_000_000L).setValues(new float[]{0f, 0f, 1f}).build());
        assertEquals(turned, preview.parallaxView.rotationMatrix[0], 0f);
    }

    @Test
    public void themeWithoutParallaxPictureHasNone() {
        Application app = RuntimeEnvironment.getApplication();
        TryoutKeyboardActivity screen = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentFactory.createPackageIntent(app, app.getPackageName(), "keyboard")).setup().get();
        // The app's own package ships no parallax picture, so the preview has no parallax view.
        assertEquals(null, screen.getBinding().keyboardContainer.preview.parallaxView);
    }
}
