/*
 * Handles a tap on one background in the custom theme picker. Items with an empty background
 * string are ignored. Otherwise the tapped background and its holder are stored on the adapter. If
 * write storage permission is not needed or is already granted, it sets the item's flag to false
 * in a fixed preferences file, hides the holder's container view, logs "set_background" and
 * applies the background. If permission is missing, it asks for it, first through a rationale
 * dialog when the system says one should be shown, and logs "check_permission". Both request paths
 * use request code 3.
 */
package quadafen;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.ikeyboard.theme.panda.R;
import com.bralerix.tortaren.model.Background;
import com.bralerix.ui.BaseActivity;

import tortaren.CustomThemeEvents;

import viewholders.BackgroundHolder;

import uihelpers.PermissionHelper;

public final class BackgroundClickListener implements View.OnClickListener {
    public final Background background;
    public final BackgroundHolder holder;
    public final BackgroundListAdapter viewModel;

    public BackgroundClickListener(BackgroundListAdapter viewModel, Background background, BackgroundHolder holder) {
        this.viewModel = viewModel;
        this.background = background;
        this.holder = holder;
    }

    /**
     * Marked for API 23 and above, where runtime permission checks apply.
     */
    @Override
    @RequiresApi(api = 23)
    public final void onClick(View v) {
        // Taps on items whose background string is empty or null do nothing.
        if (!TextUtils.isEmpty(this.background.background)) {
            this.viewModel.selectedBackground = this.background;
            this.viewModel.selectedHolder = this.holder;
            // The view's context must be a BaseActivity, because the rationale dialog below comes
            // from that class.
            BaseActivity activity = (BaseActivity) v.getContext();
            if (!PermissionHelper.needsPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") || PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                // Both fields were set from this listener just above, so this check depends only
                // on background and holder not being null.
                if (!(this.viewModel.selectedBackground == null || this.viewModel.selectedHolder == null)) {
                    SharedPreferences.Editor edit = v.getContext().getSharedPreferences("548464864", 0).edit();
                    // The key is the background's id. Setting it to false and hiding the holder's
                    // container happen together.
                    edit.putBoolean(String.valueOf(this.viewModel.selectedBackground.id), false);
                    edit.apply();
                    this.viewModel.selectedHolder.container.setVisibility(View.GONE);
                }
                CustomThemeEvents.trackBackgroundClick((Application) v.getContext().getApplicationContext(), this.viewModel.selectedBackground, "set_background");
                this.viewModel.applyBackground(v);
                return;
            }
            if (this.viewModel.fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                // The dialog text is filled with the app's name. Its button runs
                // StoragePermissionRequester, which repeats the request.
                activity.showRationaleDialog(activity.getString(R.string.permission_rationale_write_external_storage_content, new Object[]{activity.getString(com.kika.modulesystem.R.string.app_name)}), new StoragePermissionRequester(this.viewModel));
            } else {
                // Request code 3 matches the one used by StoragePermissionRequester.
                this.viewModel.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
            }
            CustomThemeEvents.trackBackgroundClick((Application) v.getContext().getApplicationContext(), this.viewModel.selectedBackground, "check_permission");
        }
    }

}
