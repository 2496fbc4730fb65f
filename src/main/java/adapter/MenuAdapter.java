package adapter;

import android.view.View;

import java.util.ArrayList;

import menuitem.MenuItem;

/**
 * Binds a board's items to its root view: attach hands the root to each item and loads it.
 */
public final class MenuAdapter {
    public final View root;
    public final ArrayList<Object> items = new ArrayList<>();

    public MenuAdapter(View root) {
        this.root = root;
    }

    public void addItem(int index, Object item) {
        items.add(index, item);
    }

    /**
     * The state argument is not read. Each MenuItem gets the root view before its load call, and
     * items of other types are skipped.
     */
    public void attach(Object state) {
        for (Object item : items) {
            if (item instanceof MenuItem) {
                ((MenuItem) item).view = root;
                ((MenuItem) item).load();
            }
        }
    }

    /**
     * Only clears the views; items stay in the list and are not unloaded.
     */
    public void detach() {
        for (Object item : items) {
            if (item instanceof MenuItem) {
                ((MenuItem) item).view = null;
            }
        }
    }
}
