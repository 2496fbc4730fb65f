/*
 * Resolves theme drawables by name and caches them. "transparent" comes from the app's own
 * resources. A name with an XML file under res/drawable is built as a state list from fixed pairs
 * of bitmap names, and any other name is decoded through ThemeResourceLoader into a nine-patch or
 * plain bitmap drawable. Parts are fetched through getDrawable itself, so they are cached too.
 * Only results that are not null are cached, so a failed name is tried again on each call.
 */
package theme.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ikeyboard.theme.panda.R;

import java.io.File;

import keystate.StateSet;

public final class ThemeDrawableFactory {
    @NonNull
    public final String resourcePath;
    @NonNull
    public final ThemeResourceLoader bitmapLoader;
    /**
     * The same Drawable instance is returned on each call for a name, so everyone who asks for
     * that name shares it.
     */
    public final ArrayMap<String, Drawable> drawableCache;
    @NonNull
    public final Context context;

    public ThemeDrawableFactory(@NonNull Context context, @NonNull String resourcePath,
                                @NonNull ThemeResourceLoader bitmapLoader) {
        this.resourcePath = resourcePath;
        this.bitmapLoader = bitmapLoader;
        this.context = context;
        this.drawableCache = new ArrayMap<>(10);
    }

    @Nullable
    public Drawable getDrawable(@NonNull String name) {
        Drawable result;
        
        // 先查缓存
        Drawable cached = drawableCache.get(name);
        if (cached != null) return cached;
        
        try {
            // transparent → 从当前构建的资源中获取
            if ("transparent".equals(name)) {
                result = AppCompatResources.getDrawable(this.context, R.drawable.transparent);
            } else if (new File(resourcePath + "/res/drawable/" + name + ".xml").exists()) {
                // 检查是否有对应的 xml 状态列表定义
                // 根据名称创建特殊的状态列表 drawable
                switch (name) {
                    case "btn_keyboard_key":
                        result = createKeyDrawable();
                        break;
                    case "sym_keyboard_delete":
                        result = createStateDrawable("sym_keyboard_delete_normal", "sym_keyboard_delete_pressed");
                        break;
                    case "sym_keyboard_return":
                        result = createStateDrawable("sym_keyboard_return_normal", "sym_keyboard_return_pressed");
                        break;
                    case "sym_keyboard_smiley":
                        // This resolves to the normal image only, with no pressed state.
                        result = getDrawable("sym_keyboard_smiley_normal");
                        break;
                    case "suggestion_menu_key_background":
                        // The key has no image when idle and shows the popup selection image while
                        // pressed.
                        result = createStateDrawable("transparent", "btn_keyboard_key_popup_selected");
                        break;
                    case "sym_suggestion_menu_hide":
                        result = getDrawable("sym_suggestion_menu_hide_normal");
                        break;
                    case "sym_keyboard_language_switch":
                        result = getDrawable("sym_keyboard_language_switch_normal");
                        break;
                    case "btn_keyboard_key_popup":
                        // The popup key background uses the same functional normal/pressed pair as
                        // functional keys.
                        result = createStateDrawable("btn_keyboard_key_functional_normal",
                                "btn_keyboard_key_functional_pressed");
                        break;
                    case "btn_keyboard_key_functional":
                        result = createStateDrawable("btn_keyboard_key_functional_normal",
                                "btn_keyboard_key_functional_pressed");
                        break;
                    default:
                        result = null;
                        break;
                }
            } else {
                // 普通 bitmap
                Bitmap bitmap = bitmapLoader.loadBitmap(name);
                if (bitmap != null) {
                    byte[] ninePatch = bitmap.getNinePatchChunk();
                    // Only a bitmap that carries a nine-patch chunk becomes a NinePatchDrawable;
                    // any other bitmap becomes a plain BitmapDrawable.
                    if (NinePatch.isNinePatchChunk(ninePatch)) {
                        // The empty Rect gives the drawable no padding.
                        result = new NinePatchDrawable(Resources.getSystem(), bitmap, ninePatch, new Rect(), null);
                    } else {
                        result = new BitmapDrawable(Resources.getSystem(), bitmap);
                    }
                } else {
                    result = null;
                }
            }
        } catch (Exception e) {
            // Any failure gives null, which is not cached, so the next call tries again.
            result = null;
        }
        
        if (result != null) {
            drawableCache.put(name, result);
        }
        return result;
    }
    
    /**
     * 创建标准按键 drawable（多状态）。
     */
    @Nullable
    public Drawable createKeyDrawable() {
        // Needs the normal key image and falls back to it alone when the pressed image is missing.
        // Otherwise the optional key-state entries are added, each only when its image exists,
        // before the general pressed and normal entries. StateListDrawable picks the first entry
        // whose states match, so this order lets the specific entries take effect.
        Drawable normal = getDrawable("btn_keyboard_key_normal_normal");
        if (normal == null) return null;
        
        Drawable pressed = getDrawable("btn_keyboard_key_normal_pressed");
        if (pressed == null) return normal;
        
        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable funcPressed = getDrawable("btn_keyboard_key_functional_pressed");
        Drawable funcNormal = getDrawable("btn_keyboard_key_functional_normal");
        Drawable spacePressed = getDrawable("btn_keyboard_spacekey_normal_pressed");
        Drawable spaceNormal = getDrawable("btn_keyboard_spacekey_normal_normal");
        Drawable toggleOnPressed = getDrawable("btn_keyboard_key_toggle_pressed_on");
        Drawable toggleOnNormal = getDrawable("btn_keyboard_key_toggle_normal_on");
        Drawable transparent = getDrawable("transparent");
        
        if (funcPressed != null) {
            stateDrawable.addState(StateSet.STATE_SHIFT_LOCKED_AND_FUNCTIONAL_KEY, funcPressed);
        }
        if (funcNormal != null) {
            stateDrawable.addState(StateSet.STATE_SHIFT_LOCKED_AND_NORMAL_KEY, funcNormal);
        }
        if (spacePressed != null) stateDrawable.addState(StateSet.STATE_SHIFT_LOCKED_AND_CAPSLOCK_AND_NORMAL_SPACE_KEY, spacePressed);
        if (spaceNormal != null) stateDrawable.addState(StateSet.STATE_SHIFT_LOCKED_AND_CAPSLOCK_AND_PRESSED_NORMAL_SPACE_KEY, spaceNormal);
        if (toggleOnPressed != null) stateDrawable.addState(StateSet.STATE_RESTRICTED_AND_PRESSED_IN_PRESSED, toggleOnPressed);
        if (funcPressed != null) stateDrawable.addState(StateSet.STATE_RESTRICTED_AND_PRESSED_IN_NORMAL, funcPressed);
        if (toggleOnNormal != null) stateDrawable.addState(StateSet.STATE_RESTRICTED_AND_NORMAL_IN_PRESSED, toggleOnNormal);
        if (funcNormal != null) stateDrawable.addState(StateSet.STATE_RESTRICTED_AND_NORMAL_IN_NORMAL, funcNormal);
        if (transparent != null) stateDrawable.addState(StateSet.STATE_PREVIEW_AND_NORMAL_KEY, transparent);
        stateDrawable.addState(StateSet.STATE_PRESSED, pressed);
        // Added last so that every more specific entry is checked first.
        stateDrawable.addState(StateSet.STATE_NORMAL, normal);
        return stateDrawable;
    }
    
    /**
     * 创建两个状态的简单 drawable。
     */
    @Nullable
    public Drawable createStateDrawable(@NonNull String normalName, @NonNull String pressedName) {
        // For example, if "sym_keyboard_delete_normal" exists but the pressed image does not, the
        // plain normal drawable is returned; with both present the result is a two-state list;
        // without the normal image it is null.
        Drawable normal = getDrawable(normalName);
        if (normal == null) return null;
        Drawable pressed = getDrawable(pressedName);
        if (pressed == null) return normal;
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(StateSet.STATE_PRESSED, pressed);
        stateDrawable.addState(StateSet.STATE_NORMAL, normal);
        return stateDrawable;
    }
}
