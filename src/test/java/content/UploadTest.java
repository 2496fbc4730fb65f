/*
 * Tests the sticker upload screen's submit path and the result code it reports. open writes a
 * picture into the cache directory, starts Sticker2UploadStickerActivity with the picture's path
 * under "key_image_paths", and fills in a name and a description. resultCode reads the code from
 * the result dialog's dismiss listener, or gives -1 while there is no result dialog. Tests choose
 * the upload's server through the "panda.server.url" system property, aiming it at the rule's
 * server, a missing path or a socket that never answers.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static themes.ThemeServerRule.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;
import com.ikeyboard.theme.panda.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import sticker.ReportResultDialogFragment;
import themes.ThemeServerRule;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule
    public final ThemeServerRule rule = new ThemeServerRule();

    /**
     * Each call rewrites the same cat.png, so every screen opened in one test uses the same file.
     */
    private static Sticker2UploadStickerActivity open(String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getCacheDir(), "cat.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(context.getResources().openRawResource(R.drawable.sound_item_img).readAllBytes());
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        Intent intent = new Intent(context, Sticker2UploadStickerActivity.class).putStringArrayListExtra("key_image_paths", paths);
        Sticker2UploadStickerActivity screen = Robolectric.buildActivity(Sticker2UploadStickerActivity.class, intent).setup().get();
        screen.nameInput.setText(name);
        screen.descriptionInput.setText("my cats");
        return screen;
    }

    private static int resultCode(Sticker2UploadStickerActivity screen) {
        // The result dialog is looked up by its tag. Its dismiss listener is cast to
        // UploadPickCallback to read the code.
        ReportResultDialogFragment result = (ReportResultDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("sticker2_upload_sticker_result_dialog_fragment");
        return result == null ? -1 : ((app.ui.listener.UploadPickCallback) result.dismissListener).type;
    }

    @Test
    public void uploadRefusedOnEmptyName() throws Exception {
        Sticker2UploadStickerActivity screen = open("");
        // An empty name stops the submit before any network work: no waiting dialog, no upload
        // call and no result dialog.
        screen.findViewById(R.id.submit_button).performClick();
        assertNull(screen.waitingDialog);
        assertNull(screen.uploadCall);
        assertEquals(-1, resultCode(screen));
    }

    @Test
    public void uploadAcceptedAndAnsweredByStandIn() throws Exception {
        Sticker2UploadStickerActivity screen = open("Cats");
        screen.findViewById(R.id.submit_button).performClick();
        // A waiting dialog shows while the call is in progress and is cleared once the answer
        // arrives.
        assertNotNull(screen.waitingDialog);
        waitUntil(() -> resultCode(screen) != -1);
        // An accepted upload gives code 2, with a result dialog whose title resource is 0.
        assertEquals(2, resultCode(screen));
        assertNull(screen.waitingDialog);
        assertEquals(0, ((ReportResultDialogFragment) screen.resultDialog).titleRes);
        // the success note closes after 2 s and opens the sticker store
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(Sticker2StoreOptimizedActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelStopsTheUpload() throws Exception {
        Sticker2UploadStickerActivity screen = open("Cats");
        // a server that never answers
        java.net.ServerSocket silent = new java.net.ServerSocket(0);
        System.setProperty("panda.server.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        screen.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> screen.waitingDialog.dialog != null && screen.waitingDialog.dialog.isShowing());
        // The call is kept here before cancelling, because the screen clears its own reference to
        // it.
        retrofit2.Call<?> call = screen.uploadCall;
        screen.waitingDialog.dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the cancel take effect before the checks run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(call.isCanceled());
        assertNull(screen.uploadCall);
        assertNull(screen.waitingDialog);
        // The short sleep and a second idle give any late callback from the cancelled call time to
        // arrive. No result dialog may appear even then.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(-1, resultCode(screen));
        silent.close();
    }

    @Test
    public void uploadFailuresGiveTheirCodes() throws Exception {
        Sticker2UploadStickerActivity screen = open("Cats");
        // the server answers 404 here: an HTTP error other than 504
        System.setProperty("panda.server.url", rule.server.baseUrl() + "missing/");
        screen.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> resultCode(screen) != -1);
        // The 404 gives code 6 and the upload-failed title.
        assertEquals(6, resultCode(screen));
        assertEquals(R.string.sticker2_upload_failed, ((ReportResultDialogFragment) screen.resultDialog).titleRes);

        // nothing listens any more: an I/O failure
        rule.server.stop();
        Sticker2UploadStickerActivity refused = open("Cats");
        refused.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> resultCode(refused) != -1);
        // With the connection refused, the code is 3.
        assertEquals(3, resultCode(refused));

        Sticker2UploadStickerActivity offline = open("Cats");
        ConnectivityManager cm = (ConnectivityManager) offline.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen reports code 1 and never creates an upload call. This
        // holds even though the server is also stopped.
        shadowOf(cm).setActiveNetworkInfo(null);
        offline.findViewById(R.id.submit_button).performClick();
        waitUntil(() -> resultCode(offline) != -1);
        assertEquals(1, resultCode(offline));
        assertNull(offline.uploadCall);
    }
}
