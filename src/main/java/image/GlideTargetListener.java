package image;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** Avatar transformation of the sticker and theme screens: the bitmap cropped to a circle (Glide's CircleCrop). */
public class GlideTargetListener extends CircleCrop {

    public GlideTargetListener(Context context) {
        // All instances crop the same way, so Glide treats them as one transformation.
        super();
    }
}
