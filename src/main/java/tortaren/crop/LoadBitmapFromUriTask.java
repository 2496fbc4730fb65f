/*
 * Loads an image from a content Uri as a Bitmap on a coroutine, sized down and turned upright.
 * invokeSuspend opens the Uri twice. The first time it reads the EXIF orientation as a rotation.
 * The second time it reads the bounds, chooses a sample size and decodes. The rotation is applied
 * last with a Matrix. Any failure, or a Uri that cannot be opened for decoding, yields null
 * instead of a Bitmap.
 */
package tortaren.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import kotlinx.coroutines.CoroutineScope;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$getBitmapFromUri$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapFromUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final ImageCropViewModel viewModel;

    // Arity 2 matches invoke(scope, continuation); the view model, Uri and context are captured
    // for invokeSuspend.
    public LoadBitmapFromUriTask(ImageCropViewModel imageCropViewModel, Uri uri, Context context, Continuation<? super LoadBitmapFromUriTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = imageCropViewModel;
        this.uri = uri;
        this.context = context;
    }

    // Makes a fresh task bound to the given continuation; the first argument, the scope, is not
    // kept.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadBitmapFromUriTask(this.viewModel, this.uri, this.context, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Runs a new copy of the task at once, resuming it with Unit.
        return ((LoadBitmapFromUriTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            ImageCropViewModel imageCropViewModel = this.viewModel;
            Uri uri2 = this.uri;
            Context context2 = this.context;
            Objects.requireNonNull(imageCropViewModel);
            ParcelFileDescriptor parcelFileDescriptor = null;
            try {
                // This descriptor serves only the EXIF read; if opening fails, the rotation stays
                // 0.
                parcelFileDescriptor = context2.getContentResolver().openFileDescriptor(uri2, "r");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Rotation in degrees taken from the EXIF orientation
            int i = 0;
            FileDescriptor fileDescriptor = parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null;
            if (fileDescriptor != null) {
                try {
                    // Only orientations 3, 6 and 8 map to a turn; 1, the default when the tag is
                    // absent, and every other value leave 0.
                    int attributeInt = new ExifInterface(fileDescriptor).getAttributeInt("Orientation", 1);
                    if (attributeInt == 3) {
                        i = 180;
                    } else if (attributeInt == 6) {
                        i = 90;
                    } else if (attributeInt == 8) {
                        i = 270;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            ImageCropViewModel imageCropViewModel2 = this.viewModel;
            Uri uri3 = this.uri;
            Context context3 = this.context;
            Objects.requireNonNull(imageCropViewModel2);
            ParcelFileDescriptor parcelFileDescriptor2 = null;
            try {
                // A second descriptor is opened for decoding; a null one ends the task with null
                // before any Bitmap is made.
                parcelFileDescriptor2 = context3.getContentResolver().openFileDescriptor(uri3, "r");
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            if (parcelFileDescriptor2 == null) {
                return null;
            }
            FileDescriptor fileDescriptor2 = parcelFileDescriptor2.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor2, null, options);
            options.inSampleSize = 1;
            // Raise the sample size while the halved larger side is still above 1920
            int max = Math.max(options.outWidth, options.outHeight);
            // Example: a 4000-pixel side halves to 2000 and then 1000, so inSampleSize ends at 3;
            // a side of 1920 or less keeps 1.
            while (max > 1920) {
                max /= 2;
                options.inSampleSize++;
            }
            options.inJustDecodeBounds = false;
            // The second pass decodes the pixels from the same descriptor with the chosen sample
            // size.
            Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor2, null, options);
            parcelFileDescriptor2.close();
            if (i != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate((float) i);
                // With filter set to true the turn is smoothed; for 90 or 270 degrees width and
                // height swap, so a 1920x1080 bitmap becomes 1080x1920.
                decodeFileDescriptor = Bitmap.createBitmap(decodeFileDescriptor, 0, 0, decodeFileDescriptor.getWidth(), decodeFileDescriptor.getHeight(), matrix, true);
            }
            return decodeFileDescriptor;
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
        return null;
    }
}
