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
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;

import app.ads.views.AdListener;
import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;
import app.theme.detail.ThemeDownloadDialogFragment;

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

import themes.ThemeServerRule;

/** Apply after a download (detail screen, download dialog, try-out) makes the theme the keyboard's theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeApplyTest {
    private static final String OCEAN = "com.panda.theme.oceankeys";
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();
    private Application app;
    private final ThemeManager manager = ThemeManager.Holder.INSTANCE;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager.init(app);
    }

    /** The keyboard is enabled and chosen, as the setup screen leaves it. */
    private void setUpKeyboard() {
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), "LatinIME", "Panda", null)));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, app.getPackageName() + "/LatinIME");
    }

    private ThemeDetailActivity openDetail(String key) {
        Intent intent = ThemeDetailActivity.intentFactory.createSourceIntent(app, "hot").putExtra("key", key);
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    @Test
    public void applyAfterDownloadMakesTheThemeTheKeyboards() throws Exception {
        setUpKeyboard();
        ThemeDetailActivity detail = openDetail("t03");
        ThemeServerRule.idleUntil(() -> detail.getThemeDetailViewModel().stateLiveData.getValue() != null);
        ((ThemeDetailBinding) detail.getBinding()).tvDownload.performClick();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        ThemeServerRule.idleUntil(() -> detail.getThemeDetailViewModel().stateLiveData.getValue() == ThemeButtonState.APPLY);

        // the download dialog's Apply opens the try-out, which selects the downloaded theme
        ThemeDownloadDialogFragment dialog = (ThemeDownloadDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ThemeDetailActivity");
        ((DownloadProgressBinding) dialog.binding).tvAction.performClick();
        Robolectric.buildActivity(TryoutKeyboardActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        assertTrue(manager.isApplied(OCEAN));
        // the keyboard reads the pack's colours (the built-in theme has none for this key)
        assertNotEquals(0, manager.getColor("colorSuggested", 0));
    }

    @Test
    public void keyboardNotSetUpAsksForActivationAndSelectsTheThemeOnceSetUp() throws Exception {
        File res = new File(ThemeManager.themesDir(app), OCEAN + "/res");
        res.mkdirs();
        Files.write(new File(res, "colors.xml").toPath(), "<resources/>".getBytes());
        manager.refresh(null);
        TryoutKeyboardActivity tryout = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentFactory.createThemeIntent(app, OCEAN, "popup")).setup().get();
        assertFalse(manager.isApplied(OCEAN));
        assertEquals(View.VISIBLE, tryout.getBinding().tvActivate.getVisibility());

        tryout.getBinding().tvActivate.performClick();
        Intent setup = shadowOf(tryout).getNextStartedActivity();
        setUpKeyboard();
        shadowOf(tryout).receiveResult(setup, Activity.RESULT_OK, null);
        assertTrue(manager.isApplied(OCEAN));
    }

    @Test
    public void detailScreenLoadsTheSplashInterstitialItShowsOnTheNextOpening() throws Exception {
        AdProvider splash = AdRegistry.findConfig("splash");
        List<String> shown = new ArrayList<>();
        splash.addListener(new AdListener() {
            @Override
            public void onAdShowed(String oid) {
                shown.add(oid);
            }
        });
        openDetail("t01");
        ThemeServerRule.waitUntil(() -> splash.isLoaded(null));
        assertTrue(shown.isEmpty());
        assertTrue(splash.isLoaded(null));

        openDetail("t01");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("splash"), shown);
    }
}
