/*
 * Decodes a bitmap from an asset, file-path or content URI on a background thread and can also
 * compute its average color. doInBackground calls loadBitmap and catches any exception, so a
 * failed decode becomes a null bitmap; it averages pixels only when the first execute argument is
 * true. onPostExecute routes a null bitmap to onLoadFailure and otherwise hands the bitmap and
 * color to onLoadSuccess.
 */
package app.theme;

import util.IoUtils;

import device.MemoryUtils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class LoadBitmapTask extends AsyncTask<Boolean, Void, Pair<Bitmap, Integer>> {
    public ContentResolver resolver;
    public Uri uri;
    public LoadListener listener;
    public AssetManager assets;

    public static interface LoadListener {
        void onLoadSuccess(Bitmap bitmap, int color);

        void onLoadFailure();
    }

    public LoadBitmapTask(Application application,
                          @NonNull Uri uri,
                          @NonNull LoadListener listener) {
        this.resolver = application.getContentResolver();
        this.uri = uri;
        this.listener = listener;
        this.assets = application.getAssets();
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        // Fails on the main thread, before any background work starts, if the listener is null.
        Objects.requireNonNull(listener);
    }

    @Override protected Pair<Bitmap, Integer> doInBackground(Boolean... booleans) {
        long s = SystemClock.elapsedRealtime();
        Bitmap bitmap = null;
        try {
            bitmap = loadBitmap(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = SystemClock.elapsedRealtime();

        int color = -1;
        // A missing or false first argument skips averaging and leaves color at -1.
        if (booleans.length > 0 && booleans[0] && bitmap != null) {
            // average color over all pixels
            int pixelCount = bitmap.getWidth() * bitmap.getHeight();
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Channel sums use long so that large images do not overflow them; each channel is
            // taken by shifting the ARGB int and masking with 0xff.
            long red = 0L;
            long green = 0L;
            long blue = 0L;
            for (int pixel : pixels) {
                red += (long) (pixel >> 16 & 0xff);
                green += (long) (pixel >> 8 & 0xff);
                blue += (long) (pixel & 0xff);
            }
            long count = pixelCount;
            // Example: one pure red pixel (255,0,0) and one black pixel give red 255 / 2 = 127, so
            // the color is rgb(127,0,0); alpha is ignored.
            color = Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        }
        return new Pair<>(bitmap, color);
    }

    @Override protected void onPostExecute(Pair<Bitmap, Integer> pair) {
        super.onPostExecute(pair);
        if (pair == null || pair.first == null) {
            listener.onLoadFailure();
            return;
        }
        listener.onLoadSuccess(pair.first, pair.second);
    }

    @WorkerThread
    public Bitmap loadBitmap(Uri uri) throws IOException {
        List<String> paths = uri.getPathSegments();
        // An empty path makes get(0) throw, which doInBackground catches and turns into a load
        // failure.
        if (paths.get(0).equals("android_asset")) {
            InputStream in = assets.open(uri.getPath().replace("/android_asset/", ""));
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                IoUtils.close(in);
            }
        }

        // The whole URI string is treated as a path, so a string with a scheme prefix is not an
        // existing file and falls through to the content resolver.
        File file = new File(uri.toString());
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeFile(uri.toString(), options);
        }

        ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
        if (parcelFileDescriptor == null) {
            return null;
        }

        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded;
        try {
            // The first attempt decodes at full size with default options.
            decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        } catch (OutOfMemoryError oom) {
            MemoryUtils.trimMemory();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            // After an out-of-memory error, only the bounds are read and the image is subsampled
            // to a width of at most about 528 pixels, never less than halving it: width 3000 gives
            // ceil(5.68) = 6, while width 500 gives 1, which is raised to 2.
            float sampleSize = (float) Math.ceil(
                    ((float) options.outWidth / 528));
            if (sampleSize < 2) {
                sampleSize = 2;
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = (int) sampleSize;
            decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        } finally {
            // The descriptor is closed on every path, including when the retry decode throws.
            parcelFileDescriptor.close();
        }
        return decoded;
    }
}
