/*
 * Drives the crop view model's load and save steps directly. ImageCropLoader decodes a source
 * image into bitmapLiveData, a CropBorderView crops it to a viewport ratio, and ImageCropSaver
 * writes the result under files/custom_theme and posts its content URI to uriLiveData. Both steps
 * run as coroutine bodies in the view model's own scope, so the test polls the LiveData values
 * instead of awaiting a result.
 */
package maker;

import static themes.ThemeServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.lyft.android.scissors.CropBorderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cropviewmodel.ImageCropLoader;
import cropviewmodel.ImageCropSaver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tortaren.crop.ImageCropViewModel;

/**
 * NATIVE graphics mode keeps real pixels and sizes through compress, crop and decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropTest {
    /**
     * Java cannot use the default arguments of Kotlin's launch builder, so the context and start
     * mode are passed explicitly; the loader and the saver are passed as the two-argument
     * coroutine body.
     */
    private static void launch(ImageCropViewModel viewModel, Function2 block) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @Test
    public void cropWritesTheBackgroundAndReturnsItsUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A solid 400 by 200 PNG in the cache directory serves as the picked photo.
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File source = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageCropViewModel viewModel = new ImageCropViewModel();
        launch(viewModel, new ImageCropLoader(viewModel, context, Uri.fromFile(source), null));
        waitUntil(() -> viewModel.bitmapLiveData.getValue() != null);

        CropBorderView cropView = new CropBorderView(context, null);
        // The asserted result of 273 by 200 keeps the photo's full 200-pixel height with a width
        // of 200 × 1.3636364 ≈ 272.7, which fits inside the 400-pixel width.
        cropView.setViewportRatio(1.3636364f);
        cropView.setImageBitmap(viewModel.bitmapLiveData.getValue());
        launch(viewModel, new ImageCropSaver(viewModel, context, cropView.crop(), null));
        waitUntil(() -> viewModel.uriLiveData.getValue() != null);

        Uri uri = viewModel.uriLiveData.getValue();
        // The URI's authority is the app's file provider, and its last segment is the file name
        // under files/custom_theme.
        assertEquals("com.ikeyboard.theme.panda.provider.files", uri.getAuthority());
        File saved = new File(context.getFilesDir(), "custom_theme/" + uri.getLastPathSegment());
        Bitmap background = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(background);
        assertEquals(273, background.getWidth());
        assertEquals(200, background.getHeight());
    }
}
