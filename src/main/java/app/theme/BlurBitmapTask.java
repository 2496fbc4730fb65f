/*
 * Blurs and then optionally upscales a bitmap on a background thread, and returns the result to a
 * callback on the main thread. doInBackground blurs only when blurRadius is non-zero, keeps the
 * unblurred bitmap if blurring throws, and scales only when scale exceeds 1. onPostExecute passes
 * whatever was produced, possibly null, to callback.onBlurFinish.
 */
package app.theme;

import app.util.BitmapUtils;
import app.util.ErrorReporter;

import device.MemoryUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bralerix.tortaren.TortaRenActivity;

public final class BlurBitmapTask extends AsyncTask<Void, Void, Bitmap> {
    public Context context;
    public Bitmap bitmap;
    public float scale;
    public int blurRadius;
    public TortaRenActivity.Callback callback;

    public BlurBitmapTask(@NonNull Context context,
                          @NonNull Bitmap bitmap,
                          float scale,
                          int blurRadius,
                          @NonNull TortaRenActivity.Callback callback) {
        super();
        this.context = context;
        this.bitmap = bitmap;
        this.scale = scale;
        this.blurRadius = blurRadius;
        this.callback = callback;
    }


    @Override @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected Bitmap doInBackground(Void... voids) {
        Bitmap resultBitmap = bitmap;
        if (blurRadius != 0) {
            // A null or recycled source with a non-zero radius yields null, which also skips the
            // scaling step.
            if (resultBitmap != null && !resultBitmap.isRecycled()) {
                try {
                    resultBitmap = BitmapUtils.blur(resultBitmap, blurRadius);
                } catch (Throwable e) {
                    // On out-of-memory, memory is trimmed before the error is reported;
                    // resultBitmap still holds the original, so the callback gets an unblurred
                    // image.
                    if (e instanceof OutOfMemoryError) {
                        MemoryUtils.trimMemory();
                    }
                    ErrorReporter.report(e);
                }
            } else {
                resultBitmap = null;
            }
        }

        // A scale of 1 or less leaves the size unchanged; for example, 0.5 is ignored rather than
        // shrinking the bitmap.
        if (resultBitmap != null && scale > 1) {
            resultBitmap = BitmapUtils.scale(context, resultBitmap, scale);
        }
        return resultBitmap;
    }

    @Override protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        callback.onBlurFinish(bitmap);
    }
}
