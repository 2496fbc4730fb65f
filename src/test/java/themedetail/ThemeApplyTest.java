/*
 * Robolectric tests that take a theme through download and apply, then check ThemeManager and the
 * running keyboard. The path runs from the detail screen through the download dialog's apply to
 * the try-out screen. downloadAndApply links these steps by replaying each recorded service or
 * activity intent by hand and polling the view model between them. The try-out selects the theme
 * only once the keyboard is enabled and default, so setUpKeyboard must run first wherever the
 * theme must end up applied. FlagStore's static fields expose the keyboard view that startKeyboard
 * creates, and the colour checks read from it after each apply.
 */
package themedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.ads.views.AdListener;
import app.keyboard.FlagStore;
import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;
import app.theme.detail.ThemeDownloadDialogFragment;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.DownloadProgressBinding;
import databinding.ThemeDetailBinding;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import themes.ThemeServerRule;

/** Apply after a download (detail screen, download dialog, try-out) makes the theme the keyboard's theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplyTest {
    /**
     * Package of the pack served for key t03. Both downloadAndApply("t03") and the folder made by
     * hand below use it.
     */
    private static final String OCEAN = "com.panda.theme.oceankeys";
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();
    private Application app;
    private final ThemeManager manager = ThemeManager.Holder.INSTANCE;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // init runs before each test against the application Robolectric creates for that test.
        manager.init(app);
    }

    /** The keyboard is enabled and chosen, as the setup screen leaves it. */
    private void setUpKeyboard() {
        // Registers LatinIME as the only enabled input method and makes it the default. The
        // default is stored as a package/class string, as Settings.Secure expects for
        // DEFAULT_INPUT_METHOD.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), "LatinIME", "Panda", null)));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, app.getPackageName() + "/LatinIME");
    }

    private ThemeDetailActivity openDetail(String key) {
        Intent intent = ThemeDetailActivity.intentFactory.createSourceIntent(app, "hot").putExtra("key", key);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    /** The detail screen's Download, then its download dialog's Apply, which opens the try-out that selects the theme. */
    private void downloadAndApply(String key) throws Exception {
        ThemeDetailActivity detail = openDetail(key);
        // Download is clicked only after the first state has arrived.
        ThemeServerRule.idleUntil(() -> detail.getThemeDetailViewModel().stateLiveData.getValue() != null);
        ((ThemeDetailBinding) detail.getBinding()).tvDownload.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        // The download runs only when the service is built from the recorded intent; its
        // completion is what moves the state to APPLY.
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        ThemeServerRule.idleUntil(() -> detail.getThemeDetailViewModel().stateLiveData.getValue() == ThemeButtonState.APPLY);
        // The progress dialog is found under the tag ThemeDetailActivity; once the download is
        // done, its tvAction acts as Apply.
        ThemeDownloadDialogFragment dialog = (ThemeDownloadDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ThemeDetailActivity");
        ((DownloadProgressBinding) dialog.binding).tvAction.performClick();
        // The try-out is built from the intent the apply click recorded, and the looper is idled
        // so the try-out's selection of the theme has run.
        Robolectric.buildActivity(TryoutKeyboardActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The keyboard as Android starts it for a text field. */
    public static LatinIME startKeyboard() {
        // FlagStore.open is static, so it is cleared to drop whatever an earlier keyboard left in
        // it.
        FlagStore.open.clear();
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        // Called in the order Android uses for a text field: the input view is created first, then
        // input starts on it.
        ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        return ime;
    }

    /** The colour in the middle of a picture drawn 8 x 8. */
    public static int colourOf(Drawable picture) {
        // Drawing into a fresh 8 x 8 ARGB_8888 bitmap and reading pixel (4, 4) gives one ARGB int,
        // which compares directly with constants such as 0xFF0D47A1.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, 8, 8);
        picture.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    @Test
    public void applyAfterDownloadMakesTheThemeTheKeyboards() throws Exception {
        setUpKeyboard();
        downloadAndApply("t03");
        assertTrue(manager.isApplied(OCEAN));
        // the keyboard reads the pack's colours (the built-in theme has none for this key)
        assertNotEquals(0, manager.getColor("colorSuggested", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keyboardDrawsTheAppliedPacksKeysBackgroundAndTextColour() throws Exception {
        setUpKeyboard();
        LatinIME ime = startKeyboard();
        // The built-in key colour is taken before any pack is applied, to prove later that t00's
        // key differs from it.
        int builtInKey = colourOf(FlagStore.keyboardView.keyBackground);
        downloadAndApply("t00");
        // The keyboard view's parent carries the board background.
        View board = (View) FlagStore.keyboardView.getParent();
        int neonKey = colourOf(FlagStore.keyboardView.keyBackground);
        // Neon Keys' keyboard_background_color and key_text_color
        assertEquals(0xFF0D47A1, colourOf(board.getBackground()));
        assertEquals(0xFFFFFFFF, FlagStore.keyboardView.textColor);

        // Applying t03 next must change both the background and the key, so each apply reloads the
        // view instead of keeping the first pack.
        downloadAndApply("t03");
        assertNotEquals(0xFF0D47A1, colourOf(board.getBackground()));
        assertNotEquals(neonKey, colourOf(FlagStore.keyboardView.keyBackground));
        assertNotEquals(builtInKey, neonKey);
        ime.onDestroy();
    }

    @Test
    public void keyboardNotSetUpAsksForActivationAndSelectsTheThemeOnceSetUp() throws Exception {
        // The theme folder is made by hand with an empty colors.xml, so no download is needed;
        // refresh(null) makes the manager pick it up.
        File res = new File(ThemeManager.themesDir(app), OCEAN + "/res");
        res.mkdirs();
        Files.write(new File(res, "colors.xml").toPath(), "<resources/>".getBytes());
        manager.refresh(null);
        // The try-out is opened for OCEAN with source popup while no keyboard is set up, so the
        // theme stays unapplied and activate is offered.
        TryoutKeyboardActivity tryout = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentFactory.createThemeIntent(app, OCEAN, "popup")).setup().get();
        assertFalse(manager.isApplied(OCEAN));
        assertEquals(View.VISIBLE, tryout.getBinding().tvActivate.getVisibility());

        tryout.getBinding().tvActivate.performClick();
        // The activate click starts a setup screen for a result. The keyboard is set up before
        // RESULT_OK is delivered, so the try-out's result handling finds it ready and selects the
        // theme.
        Intent setup = shadowOf(tryout).getNextStartedActivity();
        setUpKeyboard();
        shadowOf(tryout).receiveResult(setup, Activity.RESULT_OK, null);
        assertTrue(manager.isApplied(OCEAN));
    }

    @Test
    public void detailScreenLoadsTheSplashInterstitialItShowsOnTheNextOpening() throws Exception {
        // The listener records the oid of each ad the splash provider shows.
        AdProvider splash = AdRegistry.findConfig("splash");
        List<String> shown = new ArrayList<>();
        splash.addListener(new AdListener() {
            @Override
            public void onAdShowed(String oid) {
                shown.add(oid);
            }
        });
        openDetail("t01");
        // The first detail opening only loads the ad: it ends up loaded while the shown list stays
        // empty.
        ThemeServerRule.waitUntil(() -> splash.isLoaded(null));
        assertTrue(shown.isEmpty());
        assertTrue(splash.isLoaded(null));

        // The second opening finds the ad loaded and shows it exactly once, reported with oid
        // splash.
        openDetail("t01");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("splash"), shown);
    }
}
