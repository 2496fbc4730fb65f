/*
 * Exercises the DIY-theme save screen under Robolectric. An ad unlock gates the apply button.
 * Applying writes the theme's JSON under files/custom_theme/diy and makes it the current theme,
 * and the kept theme's background, key style and sound reach the keyboard after ThemeManager reads
 * it again. Each test builds DiyThemeSaveActivity from a CustomTheme2, either through createIntent
 * or from the intent that TortaRenActivity's save button starts. The reward flags on MaxRewardedAd
 * and RewardedAd are static and shared by all tests, so noReward clears them after each one.
 * writeRedStyle puts a key style on disk before any activity that names it by buttonId is built.
 */
package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.bralerix.model.CustomTheme2;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.keyboard.Keyboard;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.TortaRenActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.keyboard.FlagStore;
import app.permission.Theme2;
import app.permission.ThemeManager;
import diy.DiyTheme;
import td.SettingsService;
import themedetail.ThemeApplyTest;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    @After
    public void noReward() {
        // Both static flags go back to false after every test, so a reward granted in one test is
        // not still in force in the next; each test that needs one sets it itself.
        MaxRewardedAd.grantReward = false;
        RewardedAd.grantReward = false;
    }

    @Test
    public void applyWaitsForTheAdUnlockThenSavesAndMakesTheDiyThemeCurrent() {
        CustomTheme2 custom = new CustomTheme2();
        custom.buttonId = "blue";
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class,
                DiyThemeSaveActivity.createIntent(RuntimeEnvironment.getApplication(), custom)).setup().get();
        // Before any unlock only the ad button is offered and the apply button is GONE.
        assertEquals(View.GONE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().tvAdUnlock.getVisibility());
        assertEquals(View.INVISIBLE, activity.mPreviewHolder.dividers[0].getVisibility());

        // This first tap runs with no reward granted. Advancing the main looper clock by
        // LOAD_MILLIS lets the ad load and show, and apply must still be GONE: showing an ad alone
        // does not unlock.
        activity.getBinding().tvAdUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.applovin.mediation.StandInAds.LOAD_MILLIS));
        assertEquals(View.GONE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());

        // whichever network's rewarded ad is shown grants the reward
        MaxRewardedAd.grantReward = true;
        RewardedAd.grantReward = true;
        // The second tap has both flags set, so the reward callback swaps the buttons: apply
        // becomes VISIBLE and unlock becomes GONE.
        activity.getBinding().tvAdUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.applovin.mediation.StandInAds.LOAD_MILLIS));
        assertEquals(View.VISIBLE, activity.getBinding().tvDiyThemeSaveApply.getVisibility());
        assertEquals(View.GONE, activity.getBinding().tvAdUnlock.getVisibility());

        // Apply completes within the click. The current theme's id is the saved timestamp as a
        // string, and the JSON file is named after the same number, e.g. timestamp 12345 gives id
        // "12345" and custom_theme/diy/12345.json. The activity then finishes.
        activity.getBinding().tvDiyThemeSaveApply.performClick();
        DiyTheme saved = activity.getViewModel().theme;
        Theme2 current = ThemeManager.Companion.INSTANCE.currentTheme;
        assertEquals("diy", current.type);
        assertEquals(String.valueOf(saved.metadata.timeStamp), current.id);
        assertTrue(new File(activity.getFilesDir(), "custom_theme/diy/" + saved.metadata.timeStamp + ".json").isFile());
        assertTrue(activity.isFinishing());
    }

    /** A downloaded key style "red": red key text on green keys. */
    private static void writeRedStyle() throws Exception {
        // The directory name under custom_theme_button_style matches the buttonId "red" the tests
        // set. config.json names the normal and pressed pictures and the text colour, but only
        // n.png is written, because the tests check only the text colour and the normal key
        // picture.
        File style = new File(RuntimeEnvironment.getApplication().getFilesDir(), "custom_theme_button_style/red");
        style.mkdirs();
        Files.write(new File(style, "config.json").toPath(),
                "{\"normal\":\"n.png\",\"pressed\":\"p.png\",\"textColor\":\"#ff0000\"}".getBytes(StandardCharsets.UTF_8));
        // An 8 by 8 bitmap filled with GREEN means any pixel read from the decoded key background
        // is Color.GREEN; PNG is lossless, and Android ignores the quality argument for PNG.
        Bitmap key = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        key.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(style, "n.png"))) {
            key.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixels, which decoding the webp background and
     * reading the key colour rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appliedDiyThemeIsCurrentAfterARestartWithItsPictureAndKeyStyle() throws Exception {
        writeRedStyle();
        CustomTheme2 custom = new CustomTheme2();
        custom.background = "file:///android_asset/images/theme/custom_background_1.webp";
        custom.blur = 4;
        custom.buttonId = "red";
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class,
                DiyThemeSaveActivity.createIntent(RuntimeEnvironment.getApplication(), custom)).setup().get();
        // Unlock and apply are only tapped once the activity has published its background
        // drawable.
        waitUntil(() -> activity.backgroundDrawable.getValue() != null);
        // Only the MaxRewardedAd flag is set here, and idle() runs the main-looper tasks that are
        // due without advancing the clock.
        MaxRewardedAd.grantReward = true;
        activity.getBinding().tvAdUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().tvDiyThemeSaveApply.performClick();

        // a restart: the manager reads the kept theme again
        ThemeManager manager = ThemeManager.INSTANCE;
        // With currentTheme cleared, init has to rebuild it from what apply stored, so the
        // asserted id proves the theme was kept and not merely held in memory.
        manager.currentTheme = null;
        manager.init(RuntimeEnvironment.getApplication());
        assertEquals(String.valueOf(activity.getViewModel().theme.metadata.timeStamp), manager.currentTheme.id);
        assertNotNull(manager.currentTheme.getPreviewDrawable("keyboard_background"));
        // the keyboard draws its key style's text colour and key picture, on its background
        ThemeApplyTest.startKeyboard();
        assertEquals(Color.RED, FlagStore.keyboardView.textColor);
        assertEquals(Color.GREEN, ThemeApplyTest.colourOf(FlagStore.keyboardView.keyBackground));
        assertNotNull(((View) FlagStore.keyboardView.getParent()).getBackground());
    }

    @Test
    public void appliedDiyThemeGivesTheKeyboardThePickersSound() {
        // the maker shows the first listed sound as chosen, and is saved without a tap on one
        TortaRenActivity maker = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        // Save is tapped only after the sound picker reports "Typewriter" as selected.
        waitUntil(() -> "Typewriter".equals(maker.editor.soundAdapter.selectedName));
        maker.binding.btnSave.performClick();
        // The intent that the maker's save button started is replayed to build the save screen.
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class,
                shadowOf(maker).getNextStartedActivity()).setup().get();
        MaxRewardedAd.grantReward = true;
        activity.getBinding().tvAdUnlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().tvDiyThemeSaveApply.performClick();
        // The sound setting is written asynchronously; its value is a path ending in
        // "/Typewriter".
        waitUntil(() -> SettingsService.getSoundSetting("").endsWith("/Typewriter"));

        // the keyboard as Android starts it; a tapped key plays the downloaded sound
        LatinIME ime = ThemeApplyTest.startKeyboard();
        for (Keyboard.Key key : FlagStore.keyboardView.getKeyboard().allKeys) {
            if (key.code == 'a') {
                // Each key with code 'a' gets a down and an up one pixel inside its top-left
                // corner, so the touch lands within the key's bounds.
                FlagStore.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, key.left + 1, key.top + 1, 0));
                FlagStore.keyboardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, key.left + 1, key.top + 1, 0));
            }
        }
        // The path the sound pool played must be exactly the stored sound setting.
        assertTrue(shadowOf(ime.soundPool).wasPathPlayed(SettingsService.getSoundSetting(null)));
    }

    @Test
    public void previewKeysTakeTheChosenButtonStyle() throws Exception {
        writeRedStyle();
        CustomTheme2 custom = new CustomTheme2();
        custom.buttonId = "red";
        DiyThemeSaveActivity activity = Robolectric.buildActivity(DiyThemeSaveActivity.class,
                DiyThemeSaveActivity.createIntent(RuntimeEnvironment.getApplication(), custom)).setup().get();
        // No unlock is needed here: the first letter key and the first function key already draw
        // the red text colour from the style once the activity is set up.
        assertEquals(Color.RED, activity.mPreviewHolder.textViews[0].getCurrentTextColor());
        assertEquals(Color.RED, activity.mPreviewHolder.textFunctionKeys[0].getCurrentTextColor());
    }
}
