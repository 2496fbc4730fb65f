/*
 * Robolectric tests for ThemeContentActivity and ThemeDetailActivity as they load theme data
 * through ThemeServerRule, and for the grid in RedeemDialogFragment. Most tests open a screen with
 * a theme key extra and wait until the view model holds either a button state or a failed load.
 * They then check which of the apply, unlock and download buttons shows, and what intent, service
 * or toast a click produces. Robolectric only records started services and activities. Where the
 * next step matters, the test builds the service or activity by hand from the recorded intent.
 * ThemeManager is initialised before each test because the screens and checks such as canApply go
 * through it.
 */
package themecontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.DesignerActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.panda.R;

import app.exitdialog.RedeemDialogFragment;
import app.permission.ThemeManager;
import app.theme.detail.ThemeButtonState;

import app.theme.detail.ThemeDownloadDialogFragment;

import databinding.RedeemDialogFragmentBinding;
import databinding.ThemeDetailBinding;
import databinding.ThemeContentBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import themes.ThemeServerRule;

/** The theme content screen as it loads a theme from the server, and the exit "redeem" dialog's theme grid. */
@RunWith(RobolectricTestRunner.class)
public class ThemeContentTest {
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();

    @Before
    public void setUp() {
        ThemeManager.Companion.instance.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the activity from the given extras and waits until the view model holds either a
     * state or a failed load, so callers get a screen whose load has ended one way or the other.
     */
    private ThemeContentActivity open(Intent extras) throws InterruptedException {
        // putExtras copies the given intent's extras onto this explicit intent, so callers only
        // need to build the extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeContentActivity.class).putExtras(extras);
        ThemeContentActivity activity = Robolectric.buildActivity(ThemeContentActivity.class, intent).setup().get();
        // Boolean.TRUE.equals avoids unboxing loadFailed while it is still null.
        ThemeServerRule.idleUntil(() -> activity.viewModel.themeState.getValue() != null
                || Boolean.TRUE.equals(activity.viewModel.loadFailed.getValue()));
        return activity;
    }

    @Test
    public void freeThemeOffersApplyAndVipExtraLocksIt() throws Exception {
        // t01 without a VIP extra loads as FREE: apply is visible and unlock is gone.
        ThemeContentActivity free = open(new Intent().putExtra("key", "t01"));
        ThemeContentBinding binding = free.getBinding();
        assertEquals(ThemeButtonState.FREE, free.viewModel.themeState.getValue());
        assertEquals(View.VISIBLE, binding.applyButton.getVisibility());
        assertEquals(View.GONE, binding.unlockButton.getVisibility());

        // The same theme with key_for_vip set turns the state into REWARD_UNLOCK and swaps which
        // button shows, so the extra alone decides the lock.
        ThemeContentActivity vip = open(new Intent().putExtra("key", "t01").putExtra("key_for_vip", true));
        assertEquals(ThemeButtonState.REWARD_UNLOCK, vip.viewModel.themeState.getValue());
        assertEquals(View.VISIBLE, vip.getBinding().unlockButton.getVisibility());
        assertEquals(View.GONE, vip.getBinding().applyButton.getVisibility());
    }

    @Test
    public void freeThemeDownloadsFromItsPackUrlAndThenOffersApply() throws Exception {
        ThemeContentActivity content = open(new Intent().putExtra("key", "t05"));
        // Clicking apply here starts a service whose url extra ends with /themepacks/ followed by
        // the theme key.
        content.getBinding().applyButton.performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(service.getStringExtra("url").endsWith("/themepacks/t05"));
        // The recorded intent is replayed into a real PackThemeDownloadService; startCommand(0, 1)
        // passes flags 0 and start id 1.
        Robolectric.buildService(PackThemeDownloadService.class, service).create().startCommand(0, 1);
        // The state becomes APPLY only after the service has run. ThemeManager can then apply the
        // package named below, which belongs to the t05 pack.
        ThemeServerRule.idleUntil(() -> content.viewModel.themeState.getValue() == ThemeButtonState.APPLY);
        assertEquals(ThemeButtonState.APPLY, content.viewModel.themeState.getValue());
        assertTrue(ThemeManager.Companion.instance.canApply("com.panda.theme.oceanboard"));
        // Unlike the try-out path in the other test class, a finished download leaves the content
        // screen open.
        assertFalse(content.isFinishing());
    }

    @Test
    public void rewardedAdUnlocksTheVipThemeOnlyWhenTheRewardIsGranted() throws Exception {
        // a for-you theme the server marks VIP
        ThemeContentActivity vip = open(new Intent().putExtra("key", "t06"));
        // grantReward is not set yet, so the ad ends without a reward: rewardRequested drops back
        // to false and the state stays REWARD_UNLOCK.
        vip.getBinding().unlockButton.performClick();
        ThemeServerRule.waitUntil(() -> !vip.rewardRequested);
        assertEquals(ThemeButtonState.REWARD_UNLOCK, vip.viewModel.themeState.getValue());

        // grantReward is a static flag on MaxRewardedAd. The finally resets it even if the wait
        // throws, so later tests in the same JVM get no reward.
        MaxRewardedAd.grantReward = true;
        try {
            vip.getBinding().unlockButton.performClick();
            // A granted reward moves the state to DOWNLOAD, which puts the download button in
            // place of unlock.
            ThemeServerRule.waitUntil(() -> vip.viewModel.themeState.getValue() == ThemeButtonState.DOWNLOAD);
        } finally {
            MaxRewardedAd.grantReward = false;
        }
        assertEquals(View.VISIBLE, vip.getBinding().downloadButton.getVisibility());
        assertEquals(View.GONE, vip.getBinding().unlockButton.getVisibility());
    }

    @Test
    public void unknownThemeOrNoNetworkShowsTheNetworkError() throws Exception {
        // Read once, so all three toasts are compared against the same localised text.
        String networkError = RuntimeEnvironment.getApplication().getString(R.string.connection_error_network);
        Robolectric.buildActivity(ThemeContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThemeContentActivity.class)
                .putExtra("key", "no_such_theme")).setup();
        // shownToastCount counts every toast shown in this test, so each step waits for the count
        // to rise by one, from 1 to 3.
        ThemeServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(networkError, ShadowToast.getTextOfLatestToast());

        // With the server stopped, loading the known key t01 fails too. The detail screen and the
        // content screen must then show the same network error as the unknown key did.
        rule.server.stop();
        Robolectric.buildActivity(ThemeDetailActivity.class, ThemeDetailActivity.intentFactory
                .createSourceIntent(RuntimeEnvironment.getApplication(), "hot").putExtra("key", "t01")).setup();
        ThemeServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(networkError, ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(ThemeContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThemeContentActivity.class)
                .putExtra("key", "t01")).setup();
        ThemeServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(networkError, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenWithoutThemeKeyReportsTheFailure() throws Exception {
        // Given only package_name and no key, the screen leaves the state null and shows
        // download_failed, not the network error.
        ThemeContentActivity activity = open(new Intent().putExtra("package_name", "com.panda.theme.neonglow"));
        assertNull(activity.viewModel.themeState.getValue());
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemDialogListsTheExitThemesAndOpensTheDetail() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain AppCompatActivity hosts the dialog, so the grid is tested apart from
        // MainActivity.
        RedeemDialogFragment dialog = new RedeemDialogFragment();
        dialog.showDialog(host.getSupportFragmentManager(), "redeem");
        ThemeServerRule.idleUntil(() -> dialog.binding != null && ((RedeemDialogFragmentBinding) dialog.binding).appsRV.getAdapter() != null);
        RedeemDialogFragmentBinding binding = (RedeemDialogFragmentBinding) dialog.binding;
        assertEquals(6, binding.appsRV.getAdapter().getItemCount());
        // loadingPB is hidden by the time the adapter is set.
        assertEquals(View.GONE, binding.loadingPB.getVisibility());

        // The values are passed as raw measure specs, whose mode bits are zero (UNSPECIFIED).
        // layout then gives the list its children, so getChildAt(0) is the first item.
        binding.appsRV.measure(1080, 1920);
        binding.appsRV.layout(0, 0, 1080, 1920);
        binding.appsRV.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail intent carries redeem_pop as its key_source extra.
        assertEquals("redeem_pop", started.getStringExtra("key_source"));
    }

    @Test
    public void designerAvatarOpensTheLoadedThemesDesignerPage() throws Exception {
        // as the for-you list opens it: the theme key only; the designer is the loaded theme's author
        ThemeContentActivity content = open(new Intent().putExtra("key", "t01"));
        // The avatar click builds the designer intent from the loaded theme; DesignerActivity is
        // then built from that intent to check that the author's name reached the page.
        content.getBinding().ivAvatar.performClick();
        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals(DesignerActivity.class.getName(), started.getComponent().getClassName());
        DesignerActivity page = Robolectric.buildActivity(DesignerActivity.class, started).setup().get();
        assertEquals("Ann Lee", ((TextView) page.findViewById(R.id.designerName)).getText().toString());

        // a theme without an author has no designer page
        ThemeContentActivity anonymous = open(new Intent().putExtra("key", "t02"));
        anonymous.getBinding().ivAvatar.performClick();
        // For t02 no activity is recorded at all, so getNextStartedActivity returns null.
        assertNull(shadowOf(anonymous).getNextStartedActivity());
    }

    @Test
    public void detailDownloadShowsTheProgressDialogAndStartsTheDownload() throws Exception {
        // createSourceIntent sets the source, here keyboard_page, and the key extra is added on
        // top.
        Intent intent = ThemeDetailActivity.intentFactory.createSourceIntent(RuntimeEnvironment.getApplication(), "keyboard_page").putExtra("key", "t09");
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        ThemeServerRule.idleUntil(() -> detail.getThemeDetailViewModel().stateLiveData.getValue() != null);
        ThemeDetailBinding binding = (ThemeDetailBinding) detail.getBinding();
        assertEquals(ThemeButtonState.FREE, detail.getThemeDetailViewModel().stateLiveData.getValue());
        assertEquals(View.VISIBLE, binding.tvDownload.getVisibility());

        binding.tvDownload.performClick();
        // The same click adds the progress dialog under the tag ThemeDetailActivity and starts the
        // download service.
        ThemeServerRule.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("ThemeDetailActivity") != null);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("ThemeDetailActivity") instanceof ThemeDownloadDialogFragment);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PackThemeDownloadService.class.getName(), service.getComponent().getClassName());
    }
}
