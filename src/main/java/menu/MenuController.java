package menu;

import android.content.Context;
import android.view.ViewGroup;

import com.ikeyboard.theme.panda.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.keyboard.FlagStore;
import app.popup.ClipboardPopup;
import app.popup.LayoutSettingsPopup;
import app.popup.SelectorPopup;
import board.BoardType;
import entry.MenuEntry;
import menuitem.MenuHeader;
import overlay.PopupBase;
import searchpanel.SearchLayout;

/**
 * Builds the keyboard menu and keeps its view while it lives.
 */
public final class MenuController {
    public MenuHeader menuHeader;
    public Reference<MenuView> menuViewRef;
    public final EntrySource entrySource = new EntrySource();

    public MenuView createMenuView(Context context, ViewGroup parent) {
        MenuView view = new MenuView(context, entrySource.loadEntries(context));
        menuViewRef = new WeakReference<>(view);
        return view;
    }

    /**
     * The menu's entries: the layout, clipboard and selector popups, the search panel and the
     * cool-font bar, each shown over the keyboard.
     */
    public static final class EntrySource {
        public ArrayList<MenuEntry> loadEntries(Context context) {
            ArrayList<MenuEntry> entries = new ArrayList<>();
            entries.add(new PopupEntry(context.getString(R.string.menu_layout), new LayoutSettingsPopup()));
            entries.add(new PopupEntry(context.getString(R.string.menu_clipboard), new ClipboardPopup()));
            entries.add(new PopupEntry(context.getString(R.string.menu_selector), new SelectorPopup()));
            entries.add(new MenuEntry(context.getString(R.string.menu_search)) {
                @Override
                public void onClick() {
                    new SearchLayout(FlagStore.getContext()).show(FlagStore.container);
                }
            });
            entries.add(new MenuEntry(context.getString(R.string.menu_cool_font)) {
                @Override
                public void onClick() {
                    FlagStore.showBoard(BoardType.EXTRA_COOL_FONT_SELECTOR_BAR, null);
                }
            });
            return entries;
        }
    }

    public static final class PopupEntry extends MenuEntry {
        public final PopupBase popup;

        PopupEntry(String title, PopupBase popup) {
            super(title);
            this.popup = popup;
        }

        @Override
        public void onClick() {
            if (!popup.isShowing()) {
                popup.show(FlagStore.container, title);
            }
        }

        @Override
        public void onDismiss() {
            if (popup.isShowing()) {
                popup.detach(popup.parent);
            }
        }
    }
}
