package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files, blur and scaling.
 */
public final class BitmapUtils {
    /** Writes the bitmap to file in the given format and quality and returns the file. */
    public static File saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        // The file must have a parent folder; if mkdirs fails, the error surfaces when the stream
        // opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false instead of throwing, so that failure is turned into an
            // IOException.
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("could not write " + file);
            }
        }
        return file;
    }

    /** A copy of the bitmap blurred by a box blur of the given radius (horizontal, then vertical pass). */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Two arrays of w * h ints: a 1000x1000 bitmap needs two 4 MB buffers.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass runs along rows (step 1, rows w apart); the second runs along columns of
        // tmp (step w, columns 1 apart).
        boxPass(pixels, tmp, w, h, radius, 1, w);
        boxPass(tmp, pixels, h, w, radius, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    // averages each line of `len` pixels (step apart; lines lineStep apart) over [i - r, i + r]
    private static void boxPass(int[] src, int[] dst, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so n shrinks there: with r = 2 the first
                // pixel averages 3 values.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = src[base + k * step];
                    // Unsigned shift keeps alpha at 0..255; a signed shift would carry the sign
                    // bit into the sum.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Integer division truncates each channel; radius 0 gives n = 1 and copies each
                // pixel unchanged.
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** The bitmap resized by the factor. */
    public static Bitmap scale(Context context, Bitmap bitmap, float factor) {
        // Each side is at least 1 because createScaledBitmap rejects zero: 3 px times 0.1 rounds
        // to 0 and is raised to 1.
        int w = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int h = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
