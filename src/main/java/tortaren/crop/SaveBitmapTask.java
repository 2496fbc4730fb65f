package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.BitmapUtils;
import app.util.ErrorReporter;
import app.util.FileUtils;

import el.a0_2;

import java.io.File;

import lk.m_2;

import ok.d_2;

import qk.h_2;

import rg.a_2;

import vk.p_2;

/**
 * Coroutine body that writes the bitmap as a JPEG at quality 100 into the custom_theme directory
 * and returns a content Uri for it.
 */
@qk.e(c = "com.bralerix.tortaren.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapTask extends h_2 implements p_2 {
    public final Bitmap bitmap;
    public final Context context;

    public SaveBitmapTask(Context context2, Bitmap bitmap2, d_2<? super SaveBitmapTask> continuation) {
        super(2, (d_2) continuation);
        this.context = context2;
        this.bitmap = bitmap2;
    }

    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new SaveBitmapTask(this.context, this.bitmap, (d_2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapTask) (Object) create((a0_2) obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        a_2.I(obj);
        Uri uri = null;
        try {
            Context context2 = this.context;
            Bitmap bitmap2 = this.bitmap;
            File dir = FileUtils.getDir(context2, "custom_theme");
            // The file name is fixed, so each save overwrites the previous background.
            uri = FileProvider.getUriForFile(this.context, "com.ikeyboard.theme.panda.provider.files", BitmapUtils.saveBitmap(bitmap2, new File(dir, "theme_background.jpg"), Bitmap.CompressFormat.JPEG, 100));
        } catch (Exception e) {
            // On any failure the error is reported and the task returns null instead of a Uri.
            ErrorReporter.report(e);
        }
        return uri;
    }
}
