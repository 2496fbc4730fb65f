package diy;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.bralerix.model.CustomTheme2;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.model.ButtonInfo;

import org.json.JSONException;

import java.io.File;

import app.permission.Theme2;
import app.util.BitmapUtils;
import keystate.StateSet;
import tortaren.ButtonManager;

/**
 * A theme made in the maker, as saved: its name (Theme2's), when it was made, and what it is made
 * of. As a Theme2 of type "diy" it goes to the try-out screen like any other theme, and as the
 * current theme the keyboard draws it: its background picture (saved beside it as <id>.jpg) with
 * its blur and brightness, and the key picture (pressed and normal images) and key text colour of
 * its key style.
 */
public class DiyTheme extends Theme2 {
    /**
     * Initialised here so a theme built in code always has a metadata object to take the time
     * stamp.
     */
    public Metadata metadata = new Metadata();
    public CustomTheme2 theme;
    /** The folder the theme was saved in, set when it is read back. */
    public transient File folder;

    public static class Metadata {
        public long timeStamp;
    }

    @Override
    public Drawable getPreviewDrawable(String name) {
        if ("keyboard_background".equals(name)) {
            // The picture is <folder>/<id>.jpg. A missing or unreadable file decodes to null, and
            // then there is no background.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(folder, id + ".jpg").getPath());
            if (bitmap == null) {
                return null;
            }
            // Blur applies only above zero, and the (int) cast drops the fraction: 2.7 blurs by 2,
            // and a value between 0 and 1 passes the check yet reaches blur as 0.
            BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), theme.blur > 0 ? BitmapUtils.blur(bitmap, (int) theme.blur) : bitmap);
            // The brightness filter goes on every background, whether blurred or not.
            drawable.setColorFilter(TortaRenActivity.brightnessFilter(theme.brightness));
            return drawable;
        }
        ButtonInfo button = getButtonInfo();
        // Any other name, or no key style, gives nothing from this theme.
        if (button == null || !"btn_keyboard_key".equals(name)) {
            return null;
        }
        StateListDrawable key = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so the pressed image is listed
        // ahead of the normal one.
        key.addState(StateSet.STATE_PRESSED, Drawable.createFromPath(button.pressed.getPath()));
        key.addState(StateSet.STATE_NORMAL, Drawable.createFromPath(button.normal.getPath()));
        return key;
    }

    @Override
    public int getColor(String key) {
        ButtonInfo button = getButtonInfo();
        // Only key_text_color has a colour here, 0 for any other key. Color.parseColor throws on a
        // textColor string it can't read.
        return button != null && "key_text_color".equals(key) ? Color.parseColor(button.textColor) : 0;
    }

    /** The key style (custom_theme_button_style/<id>), null without one or when it can't be read. */
    public ButtonInfo getButtonInfo() {
        // A null theme or an empty buttonId means there is no key style.
        if (theme == null || TextUtils.isEmpty(theme.buttonId)) {
            return null;
        }
        try {
            // The style is read from <download dir>/<buttonId>. A JSONException while reading it
            // gives null.
            return new ButtonInfo(new File(ButtonManager.getInstance().getDownloadDir(), theme.buttonId));
        } catch (JSONException e) {
            return null;
        }
    }
}
