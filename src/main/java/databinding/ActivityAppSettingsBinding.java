/*
 * Holds the three views of the app settings screen, all handed in ready-made by the caller.
 * Nothing is looked up here, and getRoot returns the same LinearLayout passed as root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout activity_app_settings (built by AppSettingsActivity.createBinding). */
public final class ActivityAppSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerList1;
    public final Toolbar toolBar;

    /**
     * Stores each reference as given, null included; no view is checked or searched.
     */
    public ActivityAppSettingsBinding(LinearLayout root, RecyclerView recyclerList1, Toolbar toolBar) {
        this.root = root;
        this.recyclerList1 = recyclerList1;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
