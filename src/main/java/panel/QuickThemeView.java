package panel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.FlagStore;
import app.permission.Theme2;
import app.permission.ThemeManager;

/**
 * The quick-theme popup's content: the themes the app holds (built in and unpacked), the applied
 * one selected; a tap applies that theme to the keyboard. The theme manager holds it until the
 * popup is destroyed and has it list again when a theme is applied.
 */
public final class QuickThemeView {
    public final Context context;
    public final LatinIME ime;
    public final LinearLayout list;
    /** The layout the theme board was opened for (its intent's "layout"). */
    public String themeName;

    public QuickThemeView(Context context, View root, LatinIME ime) {
        this.context = context;
        this.ime = ime;
        list = root.findViewById(R.id.quick_theme_list);
        ThemeManager.Companion.instance.attach(this);
        refresh();
    }

    public void refresh() {
        ThemeManager manager = ThemeManager.Companion.instance;
        List<Theme2> themes = new ArrayList<>();
        // The app's own built-in theme comes first when it is found; unpacked themes follow it.
        Theme2 builtIn = manager.findBuiltInTheme(context.getPackageName());
        if (builtIn != null) {
            themes.add(builtIn);
        }
        themes.addAll(manager.getPackThemes());
        // Cleared first, so repeated refreshes don't stack duplicate rows.
        list.removeAllViews();
        for (final Theme2 theme : themes) {
            // Inflated without a parent, so the item layout's layout_* attributes are dropped and
            // LinearLayout's defaults apply.
            TextView item = (TextView) View.inflate(context, R.layout.item_quick_theme, null);
            item.setText(theme.displayName);
            item.setSelected(manager.isApplied(theme.packageName));
            item.setOnClickListener(v -> {
                manager.selectTheme(theme);
                // Skipped when there is no keyboard view; the theme is still selected.
                if (FlagStore.keyboardView != null) {
                    FlagStore.keyboardView.refreshKeys();
                }
            });
            list.addView(item);
        }
    }
}
