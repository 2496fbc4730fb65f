/*
 * Robolectric tests for the sound detail screen and the sound try screen, run against the server
 * that ThemeServerRule provides. listed picks a sound by name from the list SoundListFragment
 * loads, and open starts SoundContentActivity with it as the "key_sound" extra. The tests then
 * follow the SoundTryViewModel's live data through the download, apply, failure, offline and
 * locked cases. The chosen sound and the volume are kept by SettingsService, so several tests
 * check the stored value as well as the screen.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;

import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.util.PreferenceHelper;
import ig.SoundManager;
import sound.SoundApplyState;
import sound.SoundListFragment;
import sound.SoundTryViewModel;
import td.SettingsService;
import ud.ServiceLocator;
import ud.ServiceType;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    /**
     * Supplies rule.server, the base URL on which the expected preview and download addresses
     * below are built.
     */
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();

    /**
     * Matches on the exact name. An unknown name fails the test with an AssertionError that
     * carries the name, so this never returns null.
     */
    private static Sound listed(String name) {
        for (Sound sound : SoundListFragment.Companion.loadSounds()) {
            if (sound.name.equals(name)) {
                return sound;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Runs the full lifecycle, then waits for one of two end states: a view model for a sound that
     * can be offered, or a visible unlock button for a locked sound. In the locked case
     * getViewModel stays null, as vipSoundStaysLockedUntilBought shows.
     */
    private static SoundContentActivity open(Sound sound) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundContentActivity.class).putExtra("key_sound", sound);
        SoundContentActivity screen = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
        waitUntil(() -> screen.getViewModel() != null || screen.findViewById(R.id.unlock_button).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void soundDownloadedAndApplied() throws Exception {
        Sound typewriter = listed("Typewriter");
        SoundContentActivity screen = open(typewriter);
        SoundTryViewModel vm = screen.getViewModel();
        // For Typewriter the preview address is the base URL followed by
        // "sounds/cover/Typewriter".
        assertEquals(rule.server.baseUrl() + "sounds/cover/Typewriter", vm.previewUrl.getValue());
        // Nothing is clicked before this wait, so opening the screen starts the download by
        // itself. The state turns to APPLY once the file is stored.
        waitUntil(() -> vm.applyState.getValue() == SoundApplyState.APPLY);
        File file = new File(SoundManager.getInstance().getDownloadPath(vm.sound));
        // The downloaded file must be longer than 44 bytes. Progress must read 100, with the
        // completion view shown.
        assertTrue(file.length() > 44);
        assertEquals(100, (int) vm.progress.getValue());
        assertEquals(View.VISIBLE, screen.getBinding().completeView.getVisibility());

        // Pressing Apply stores the downloaded file's absolute path as the sound setting, starts
        // the try screen and finishes this screen.
        screen.findViewById(R.id.apply_button).performClick();
        assertEquals(SoundApplyState.APPLIED, vm.applyState.getValue());
        assertEquals(file.getAbsolutePath(), SettingsService.getSoundSetting("Sound Off"));
        assertEquals(KeyboardSoundTryActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // a sound already downloaded is offered to apply at once
        SettingsService.setSoundSetting("Default");
        // The setting was reset to "Default", so the sound is no longer applied. The reopened
        // screen must still find the file on disk and go straight to APPLY, without a new
        // download.
        assertEquals(SoundApplyState.APPLY, open(typewriter).getViewModel().applyState.getValue());
    }

    @Test
    public void volumeSaved() throws Exception {
        // The try screen is built with no sound extra, and that is enough for the volume bar.
        KeyboardSoundTryActivity screen = Robolectric.buildActivity(KeyboardSoundTryActivity.class).setup().get();
        SeekBar seekBar = screen.binding.seekBar;
        // Calls the bar's listener directly, as a user drag to 30 would. The stored volume is the
        // progress over 100, so 30 becomes 0.3f.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30, true);
        SettingsService settings = (SettingsService) ServiceLocator.get(ServiceType.SERVICE_SETTING);
        // The stored volume is polled for rather than checked at once.
        waitUntil(() -> settings.getSoundVolume() == 0.3f);
        assertEquals(0.3f, screen.viewModel.getVolume().getValue(), 0f);
        // a new try screen reads the saved volume back
        KeyboardSoundTryActivity again = Robolectric.buildActivity(KeyboardSoundTryActivity.class).setup().get();
        // The reverse path: a stored 0.3f sets a fresh bar to progress 30.
        waitUntil(() -> again.binding.seekBar.getProgress() == 30);
    }

    @Test
    public void touchesNearTheVolumeBarReachIt() {
        // visible() attaches the window so the seek bar is laid out and has a non-empty hit
        // rectangle.
        KeyboardSoundTryActivity screen = Robolectric.buildActivity(KeyboardSoundTryActivity.class).setup().visible().get();
        android.graphics.Rect bar = new android.graphics.Rect();
        screen.binding.seekBar.getHitRect(bar);
        assertTrue(bar.width() > 0);
        View root = screen.binding.getRoot();
        // Uses a point 80% along the bar; with left 0 and width 500, x is 400. The root's touch
        // listener must take a touch 30 px above the bar's top and refuse one 60 px above it, so
        // the bar's reach upward ends somewhere between those two distances.
        float x = bar.left + bar.width() * 0.8f;
        assertTrue(shadowOf(root).getOnTouchListener().onTouch(root, touch(x, bar.top - 30)));
        assertFalse(shadowOf(root).getOnTouchListener().onTouch(root, touch(x, bar.top - 60)));
    }

    /**
     * A bare ACTION_DOWN at (x, y), with zero down and event times and no meta state.
     */
    private static android.view.MotionEvent touch(float x, float y) {
        return android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void vipSoundStaysLockedUntilBought() throws Exception {
        // Piano is offered locked: the screen opens with no view model, shows Unlock, and no file
        // is downloaded.
        Sound piano = listed("Piano");
        SoundContentActivity locked = open(piano);
        assertNull(locked.getViewModel());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.unlock_button).getVisibility());
        assertFalse(new File(SoundManager.getInstance().getDownloadPath(piano)).exists());

        // Putting the name into the bought-sounds preference, kept as a JSON array of names,
        // unlocks Piano. The next screen then gets a view model and downloads until APPLY.
        PreferenceHelper.putString("pref_local_bought_sounds", "[\"Piano\"]");
        SoundContentActivity bought = open(piano);
        waitUntil(() -> bought.getViewModel().applyState.getValue() == SoundApplyState.APPLY);
    }

    @Test
    public void failedDownloadOffersDownloadAgain() throws Exception {
        Sound missing = listed("Bubble");
        // Points Bubble's download address at sounds/file/Nothing so that its download fails.
        missing.download_url = rule.server.baseUrl() + "sounds/file/Nothing";
        SoundContentActivity screen = open(missing);
        SoundTryViewModel vm = screen.getViewModel();
        waitUntil(() -> vm.error.getValue());
        // After the failure the error flag is set, the state falls back to DOWNLOAD and nothing
        // counts as downloaded.
        assertEquals(SoundApplyState.DOWNLOAD, vm.applyState.getValue());
        assertFalse(SoundManager.getInstance().isDownloaded(missing));
        // the file is back on the server: Download tries again
        vm.sound.download_url = rule.server.baseUrl() + "sounds/file/Bubble";
        assertEquals(View.VISIBLE, screen.getBinding().downloadButton.getVisibility());
        // Download runs again with the corrected address, reaches APPLY and shows the Apply
        // button.
        screen.getBinding().downloadButton.performClick();
        waitUntil(() -> vm.applyState.getValue() == SoundApplyState.APPLY);
        assertTrue(SoundManager.getInstance().isDownloaded(vm.sound));
        assertEquals(View.VISIBLE, screen.getBinding().applyButton.getVisibility());
    }

    @Test
    public void offlineSoundScreenSaysSo() throws Exception {
        Sound typewriter = listed("Typewriter");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the device look offline before the screen opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        SoundTryViewModel vm = open(typewriter).getViewModel();
        // Offline, the screen sets its sound-off flag, leaves applyState null and shows a
        // network-error toast.
        assertTrue(vm.soundOff.getValue());
        assertNull(vm.applyState.getValue());
        assertEquals("Network error, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appliedAndBuiltInSoundStates() {
        // A built-in sound of type 1 is built by hand with a drawable name as its icon. Its view
        // models are made directly from an intent, with no activity.
        Sound builtIn = new Sound();
        builtIn.name = "Classic";
        builtIn.type = 1;
        builtIn.icon = "sound_item_img";
        Intent intent = new Intent().putExtra("key_sound", builtIn);
        // When the sound is not the current setting, it starts on APPLY with nothing to download.
        assertEquals(SoundApplyState.APPLY, new SoundTryViewModel(intent).applyState.getValue());
        // A setting made of "sounds/" plus the name marks the built-in sound as applied, for
        // example "sounds/Classic" for Classic. Its icon name also resolves to a drawable.
        SettingsService.setSoundSetting("sounds/Classic");
        SoundTryViewModel applied = new SoundTryViewModel(intent);
        assertEquals(SoundApplyState.APPLIED, applied.applyState.getValue());
        assertTrue(applied.iconDrawable.getValue() != null);
        // a saved theme sound with no theme in use falls back to "Default"
        app.permission.ThemeManager.Holder.INSTANCE.currentTheme = null;
        SettingsService.setSoundSetting("Theme.Sound");
        // In that state the view model gives the title "Sound Off", and reading the setting back
        // with a null argument gives "Default".
        assertEquals("Sound Off", new SoundTryViewModel(intent).soundTitle);
        assertEquals("Default", SettingsService.getSoundSetting(null));
    }
}
