/*
 * Records clipboard history for the keyboard through one lazily created listener on the system
 * clipboard. Each clip change with non-empty text moves that text to the front of clipItems and
 * trims the list. It then saves the list as JSON through refresh, which also updates the count
 * callback, and finally gives the new item to the listeners. getItems returns a copy, so changes
 * to the returned list don't touch the stored one.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.PreferenceHelper;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The keyboard's clipboard store: while enabled ("pref_clip_switch"), each new primary clip is
 * kept (newest first, at most MAX_ITEMS, saved in preferences) and the listeners are told.
 */
public final class ClipboardManager2 implements ClipboardManager.OnPrimaryClipChangedListener {
    public static final int MAX_ITEMS = 50;
    private static final String KEY_ITEMS = "clipboard_items";
    public static ClipboardManager2 instance;

    public final CopyOnWriteArrayList<ClipboardChangeListener> listeners = new CopyOnWriteArrayList<>();
    // the floating clipboard bar's count (ClipboardPanel), told on every save
    public Callback callback;
    public final ArrayList<ClipBoardItem> clipItems;
    private final SharedPreferences prefs;

    public interface ClipboardChangeListener {
        void onClipboardChanged(ClipBoardItem clipBoardItem);
    }

    public interface Callback {
        void onCountChanged(int count);
    }

    private ClipboardManager2(Context context) {
        prefs = PreferenceHelper.prefs();
        // The saved list is read only once, here. A missing key parses as "[]", which gives an
        // empty list.
        ArrayList<ClipBoardItem> saved = new Gson().fromJson(prefs.getString(KEY_ITEMS, "[]"),
                new TypeToken<ArrayList<ClipBoardItem>>() {}.getType());
        clipItems = saved;
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(this);
    }

    public static synchronized ClipboardManager2 getInstance() {
        if (instance == null) {
            // Created on first use with the application instance, which also registers the
            // clipboard listener.
            instance = new ClipboardManager2(App.getInstance());
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("pref_clip_switch", true);
    }

    public List<ClipBoardItem> getItems() {
        return new ArrayList<>(clipItems);
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = ((ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // If the store is disabled, there is no clip, or the clip has no items, nothing is stored
        // or sent.
        if (!isEnabled() || clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipBoardItem item = new ClipBoardItem(text.toString(), System.currentTimeMillis());
        // Any matching older entry is removed before the insert. For example, copying "hi" twice
        // leaves one "hi" at the front, carrying the newer time.
        for (ClipBoardItem old : clipItems) {
            if (old.text.equals(item.text)) {
                clipItems.remove(old);
                break;
            }
        }
        clipItems.add(0, item);
        // With MAX_ITEMS at 50, a 51st item pushes the oldest entry, at the end of the list, out.
        while (clipItems.size() > MAX_ITEMS) {
            clipItems.remove(clipItems.size() - 1);
        }
        // Passing false means refresh does not notify; the loop below gives the listeners the real
        // item instead.
        refresh(false);
        for (ClipboardChangeListener listener : listeners) {
            listener.onClipboardChanged(item);
        }
    }

    /**
     * Saves the items and tells the callback their count; with notify the listeners are told too.
     */
    public void refresh(boolean notify) {
        prefs.edit().putString(KEY_ITEMS, new Gson().toJson(clipItems)).apply();
        if (callback != null) {
            callback.onCountChanged(clipItems.size());
        }
        if (notify) {
            for (ClipboardChangeListener listener : listeners) {
                // Listeners reached through this path get null rather than an item.
                listener.onClipboardChanged(null);
            }
        }
    }
}
