/*
 * Robolectric tests of the theme maker's background picking, run against a local theme server
 * rule. Each test opens TortaRenActivity as the home tab does, waits until the BackgroundFragment
 * list holds 10 items, and lays out its RecyclerView so view holders exist. It then clicks a
 * server, built-in, camera or gallery entry. Results are read from the activity's theme, a saved
 * preference flag, started intents, permission requests, toasts and the preview's colour filter.
 * The permission tests depend on the protection levels registered in setup and on which
 * permissions the app declares.
 */
package maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.Background;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import databinding.ListBinding;
import quadafen.BackgroundFragment;
import viewholders.BackgroundHolder;
import themes.ThemeServerRule;
import uihelpers.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPickTest {
    @Rule
    public final ThemeServerRule server = new ThemeServerRule();

    private TortaRenActivity activity;
    private BackgroundFragment fragment;

    /** The device's protection levels: camera and storage are dangerous, internet is normal. */
    @Before
    public void permissionLevels() {
        String[] names = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
        for (int i = 0; i < names.length; i++) {
            PermissionInfo info = new PermissionInfo();
            info.name = names[i];
            // Levels are set by index: the first two names are dangerous and the third is normal.
            info.protectionLevel = i < 2 ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_NORMAL;
            // The levels are registered on the shadow package manager so that permission checks in
            // the app see them.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(info);
        }
    }

    /** Opens the maker as the home tab does and waits for the server's backgrounds. */
    private BackgroundHolder openMakerAndFindServerBackground() throws Exception {
        return openMakerAndFind(201);
    }

    /** id: a server background's id, or -1 / -2 for the camera / gallery entry. */
    private BackgroundHolder openMakerAndFind(int id) throws Exception {
        activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        fragment = (BackgroundFragment) activity.getSupportFragmentManager().findFragmentById(com.ikeyboard.theme.panda.R.id.background_container);
        // The list fills asynchronously from the server. waitUntil polls until it holds the 10
        // items expected once loading is done.
        waitUntil(() -> fragment.listAdapter.items.size() == 10);
        RecyclerView list = ((ListBinding) fragment.binding).recyclerView;
        // Exact 480 by 4000 specs make the RecyclerView bind the rows that fit.
        // findViewHolderForAdapterPosition returns null for a row laid out beyond that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < fragment.listAdapter.items.size(); i++) {
            Background background = fragment.listAdapter.items.get(i).background;
            // A positive id matches a server background's id. Zero or a negative id matches the
            // type by negation, so -1 finds type 1, -2 finds type 2, and 0 finds the first type 0
            // entry. Items without a background are skipped.
            if (background != null && (id > 0 ? background.id == id : background.type == -id)) {
                return (BackgroundHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError("no server background");
    }

    @Test
    public void tappedBackgroundIsAppliedAndSaved() throws Exception {
        BackgroundHolder holder = openMakerAndFindServerBackground();
        assertEquals(View.VISIBLE, holder.container.getVisibility());

        holder.itemView.performClick();
        // no storage permission is asked for
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.theme.background.endsWith("/maker/image/201.png"));
        assertEquals(View.GONE, holder.container.getVisibility());
        // The flag stored under key "201" becomes false. The read defaults to true, so the
        // assertion fails if nothing was written.
        assertFalse(activity.getSharedPreferences("548464864", 0).getBoolean("201", true));

        activity.binding.btnSave.performClick();
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiyThemeSaveActivity.class.getName(), save.getComponent().getClassName());
        // The save screen receives the theme with the same background path that was applied.
        assertEquals(activity.theme.background, ((CustomTheme2) save.getSerializableExtra("theme")).background);
    }

    @Test
    public void onlyDeclaredDangerousPermissionsAreRuntimeOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is declared and dangerous, so it needs a runtime request.
        assertTrue(PermissionHelper.needsPermission(app, Manifest.permission.CAMERA));
        // dangerous but not declared: the app writes only its own files
        assertFalse(PermissionHelper.needsPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // normal: granted at install
        assertFalse(PermissionHelper.needsPermission(app, Manifest.permission.INTERNET));
    }

    @Test
    public void offlineTheMakerSaysSo() throws Exception {
        // The server is stopped before the activity opens, so loading the backgrounds fails.
        server.server.stop();
        activity = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.createIntent(RuntimeEnvironment.getApplication(), "home")).setup().get();
        // The error toast comes only after the failed request, so the test polls for it.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(com.ikeyboard.theme.panda.R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void builtInBackgroundTakesTheBarsBlurAndBrightnessWhichAreSaved() throws Exception {
        // the first plain background is the built-in one (an asset)
        openMakerAndFind(0).itemView.performClick();
        // The test waits until the built-in asset has been decoded into backgroundBitmap.
        waitUntil(() -> activity.backgroundBitmap != null);
        activity.binding.blurBar.setProgress(8);
        activity.binding.brightnessBar.setProgress(140);
        // Waiting until the preview's bitmap differs from the source shows that the blurred copy
        // has replaced it.
        waitUntil(() -> ((BitmapDrawable) activity.binding.previewBackground.getDrawable()).getBitmap() != activity.backgroundBitmap);
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) activity.binding.previewBackground.getColorFilter()).getColorMatrix(matrix);
        // Index 4 of an Android colour matrix is the red offset; brightness progress 140 shows as
        // an offset of 40.
        assertEquals(40f, matrix.getArray()[4], 0f);

        activity.binding.btnSave.performClick();
        CustomTheme2 saved = (CustomTheme2) shadowOf(activity).getNextStartedActivity().getSerializableExtra("theme");
        // The built-in background is saved as its asset URI, along with blur 8 and brightness 40.
        assertEquals("file:///android_asset/images/theme/custom_background_1.webp", saved.background);
        assertEquals(8f, saved.blur, 0f);
        assertEquals(40, saved.brightness);
    }

    @Test
    public void galleryImageGoesThroughTheCropScreenToTheBackground() throws Exception {
        openMakerAndFind(-2).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery entry starts a GET_CONTENT pick and waits for its result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.bralerix.tortaren.crop.ImageCropActivity", crop.intent.getComponent().getClassName());
        // The picked URI is passed unchanged to the crop screen.
        assertEquals(photo, crop.intent.getData());

        Uri saved = Uri.parse("content://com.ikeyboard.theme.panda.provider.files/custom_theme/theme_background.jpg");
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(saved));
        // The crop screen's result URI becomes the theme background exactly as returned.
        assertEquals(saved.toString(), activity.theme.background);
    }

    @Test
    public void cameraAsksForItsPermissionThenTakesThePhoto() throws Exception {
        openMakerAndFind(-1).itemView.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // only the permission request is started, no camera yet
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // The result is delivered with request code 2, which the fragment answers by starting the
        // capture.
        fragment.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to the fragment's cameraUri, passed as EXTRA_OUTPUT.
        assertEquals(fragment.cameraUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void afterADenialTheRationaleDialogAsksForTheCamera() throws Exception {
        BackgroundHolder camera = openMakerAndFind(-1);
        // When a rationale is wanted, the click shows a dialog instead of requesting the
        // permission at once.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        camera.itemView.performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work runs on the main looper, so idling lets the request go out
        // before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    }
}
