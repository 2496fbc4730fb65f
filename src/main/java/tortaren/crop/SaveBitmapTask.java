/*
 * Writes a cropped Bitmap to a new JPEG in the app's custom_theme directory on a coroutine. It
 * returns a content Uri for that file from the FileProvider. Any exception is passed to
 * ErrorReporter, and the task then returns null.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.util.BitmapUtils;
import app.util.ErrorReporter;
import app.util.FileUtils;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;

    // Captures the context and bitmap for invokeSuspend; arity 2 matches invoke(scope,
    // continuation).
    public SaveBitmapTask(Context context2, Bitmap bitmap2, Continuation<? super SaveBitmapTask> continuation) {
        super(2, (Continuation) continuation);
        this.context = context2;
        this.bitmap = bitmap2;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapTask(this.context, this.bitmap, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy and runs it straight away with Unit.
        return ((SaveBitmapTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Stays null unless every step succeeds, from getting the directory to building the Uri.
        Uri uri = null;
        try {
            Context context2 = this.context;
            Bitmap bitmap2 = this.bitmap;
            // The file is written as JPEG at quality 100. Its name ends in a millisecond timestamp
            // and .jpg, and the Uri is issued under the app's file provider authority.
            File dir = FileUtils.getDir(context2, "custom_theme");
            // Each crop gets its own file, so a saved theme keeps its picture and no cached one is shown for a new crop.
            uri = FileProvider.getUriForFile(this.context, "com.ikeyboard.theme.panda.provider.files", BitmapUtils.saveBitmap(bitmap2, new File(dir, "theme_background_" + System.currentTimeMillis() + ".jpg"), Bitmap.CompressFormat.JPEG, 100));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return uri;
    }
}
