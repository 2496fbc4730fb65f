/*
 * Looks up resources in the app's own package by name and adds a suffix to each name so that one
 * name can pick a themed variant. Each lookup builds a "package:type/name+suffix" identifier and
 * resolves it with Resources.getIdentifier. The suffix is the constructor's base suffix plus an
 * optional variant suffix, read again on every call through getSuffix. The constructor fills the
 * icon cache from the name table while variantSuffix is still null, so the cached drawables use
 * the base suffix alone. Every lookup catches its own exceptions, prints them, and returns null, 0
 * or the given default.
 */
package app.keyboard.resources;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ToolbarIcons {

    /**
     * Index i of this table names the drawable cached at iconCache[i]. "sym_keyboard_space"
     * appears twice, so both of those slots load from the same resource.
     */
    public static final String[] ICON_NAMES = {"undefined", "sym_keyboard_shift", "sym_keyboard_delete", "sym_keyboard_settings", "sym_keyboard_space", "sym_keyboard_return", "sym_keyboard_search_keyboard", "sym_keyboard_tab", "sym_keyboard_mic", "sym_keyboard_label_mic", "sym_keyboard_space", "sym_keyboard_shift_locked", "sym_keyboard_voice_off", "sym_keyboard_feedback_tab", "sym_keyboard_language_switch", "sym_keyboard_zwnj", "sym_keyboard_zwj", "sym_keyboard_smiley", "sym_keyboard_arrow_key_up", "sym_keyboard_arrow_key_down", "sym_keyboard_arrow_key_left", "sym_keyboard_arrow_key_right", "sym_keyboard_voice_key", "sym_keyboard_shift_key_shifted_locked", "sym_keyboard_number_grid"};

    @NonNull
    public final String resourceSuffix;
    public StateListDrawable stateDrawable;

    /**
     * The cache is sized from the name table so the two stay aligned by index.
     */
    public Drawable[] iconCache = new Drawable[ICON_NAMES.length];
    // appended after the base suffix in every resource lookup
    @Nullable
    public String variantSuffix = null;

    public final Context context;

    public ToolbarIcons(Context context, String suffix) {
        this.context = context;
        // A null suffix is stored as an empty string, so getSuffix can concatenate without a null
        // check.
        this.resourceSuffix = suffix != null ? suffix : "";

        for (int i = 0; i < iconCache.length; i++) {
            // A name with no matching resource leaves its slot null.
            iconCache[i] = getDrawable(ICON_NAMES[i]);
        }

        String adFlag = getString(context, "keyboard_toolbar_ad_flag");
        if ("1".equalsIgnoreCase(adFlag)) {
            getString(context, "keyboard_toolbar_ad_url");
        } else if ("2".equalsIgnoreCase(adFlag)) {
            final String url = getString(context, "keyboard_toolbar_ad_url");
            final String title = getString(context, "keyboard_toolbar_webpage_title");
            if (!TextUtils.isEmpty(url)) {
                TextUtils.isEmpty(title);
            }
        }
    }

    @Nullable
    public Uri getRawUri(String name) {
        Resources res;
        int id = 0;
        try {
            PackageManager pm = this.context.getPackageManager();
            res = pm.getResourcesForApplication(this.context.getPackageName());
            // If the lookup throws, id stays 0 and the method returns null.
            id = res.getIdentifier(this.context.getPackageName() + ":raw/" + name + getSuffix(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id > 0) {
            return Uri.parse(new StringBuilder("android.resource://").append(this.context.getPackageName()).append("/").append(id).toString());
        } else {
            return null;
        }
    }

    @NonNull
    public String getSuffix() {
        // For example, base "_dark" with variant "_v2" gives "_dark_v2"; with no variant it gives
        // just "_dark".
        return variantSuffix != null ? resourceSuffix + variantSuffix : resourceSuffix;
    }

    public Drawable getDrawable(String name) {
        if (this.context == null || name == null) {
            return null;
        }
        try {
            Resources res = this.context.getPackageManager().getResourcesForApplication(this.context.getPackageName());
            // For example, name "sym_keyboard_shift" with suffix "_dark" looks up
            // "pkg:drawable/sym_keyboard_shift_dark"; getIdentifier returns 0 when no such
            // resource exists.
            int drawable = res.getIdentifier(this.context.getPackageName() + ":drawable/" + name + getSuffix(), null, null);
            if (drawable != 0) {
                return res.getDrawable(drawable);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This uses the passed context, not the field. A null context throws inside the try, so the
     * method returns null.
     */
    public String getString(Context context, String name) {
        try {
            Resources res = context.getResources();
            int strId = res.getIdentifier(context.getPackageName() + ":string/" + name + getSuffix(), null, null);
            if (strId != 0) {
                return res.getString(strId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Extends the drawable lookup to any resource type and returns the raw id, or 0 when nothing
     * matches.
     */
    public int getIdentifier2(String type, String name) {
        if (this.context == null || name == null) {
            return 0;
        }
        try {
            PackageManager pm = this.context.getPackageManager();
            Resources res = pm.getResourcesForApplication(this.context.getPackageName());
            return res.getIdentifier(this.context.getPackageName() + ":" + type + "/" + name + getSuffix(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The keyboard_preview drawable is resolved through the passed context's package rather than
     * the stored one.
     */
    public int getPreviewId(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Resources res = pm.getResourcesForApplication(context.getPackageName());
            int id = res.getIdentifier(context.getPackageName() + ":drawable/keyboard_preview" + getSuffix(), null, null);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getColor(String name, int defaultColor) {
        if (this.context == null || name == null) {
            return defaultColor;
        }
        try {
            Resources res = this.context.getResources();
            // A missing color returns defaultColor rather than 0, so callers can supply their own
            // fallback.
            int colorId = res.getIdentifier(this.context.getPackageName() + ":color/" + name + getSuffix(), null, null);
            if (colorId != 0) {
                return res.getColor(colorId);
            } else {
                return defaultColor;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultColor;
    }

    public Bitmap getDrawableBitmap(String name) {
        if (this.context == null || name == null) {
            return null;
        }
        try {
            PackageManager pm = this.context.getPackageManager();
            Resources res = pm.getResourcesForApplication(this.context.getPackageName());
            int drawable = res.getIdentifier(this.context.getPackageName() + ":drawable/" + name + getSuffix(), null, null);
            if (drawable != 0) {
                // decodeResource returns null when the resource cannot be decoded as a bitmap, and
                // that null is passed on.
                return BitmapFactory.decodeResource(res, drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ColorStateList getColorStateList(String name) {
        // Unlike most lookups here, this one does not check the context first; a null context
        // throws inside the try and returns null.
        if (name == null) {
            return null;
        }
        try {
            Resources res = this.context.getResources();
            int colorId = res.getIdentifier(this.context.getPackageName() + ":color/" + name + getSuffix(), null, null);
            if (colorId != 0) {
                return res.getColorStateList(colorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
