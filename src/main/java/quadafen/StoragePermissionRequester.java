/*
 * Dialog button callback for the storage rationale dialog. It asks the adapter's fragment for
 * write storage permission with request code 3, whichever button triggered it.
 */
package quadafen;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class StoragePermissionRequester implements MaterialDialog.SingleButtonCallback {
    public final BackgroundListAdapter viewModel;

    public StoragePermissionRequester(BackgroundListAdapter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.viewModel.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
    }

}
