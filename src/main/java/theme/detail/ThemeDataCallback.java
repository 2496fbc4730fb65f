package theme.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.plugin.request.model.ResultData;

import retrofit2.Response;

import network.ApiClient;

/**
 * Fills the view model from the theme detail response; it must run on the main thread because it
 * calls setValue.
 */
public final class ThemeDataCallback extends ApiClient.ResponseCallback {

    public final ThemeDetailViewModel viewModel;

    public ThemeDataCallback(@NonNull ThemeDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(@NonNull Response httpResponse, @Nullable Object result) {
        ResultData response = (ResultData) result;
        // A response with data overwrites the theme, zip URL and package name taken from the
        // intent.
        if (response != null && response.getData() != null) {
            viewModel.theme = (Theme) response.getData();
            viewModel.rawZipUrl = viewModel.theme.android_raw_zip_url;
            viewModel.pkgName = viewModel.theme.pkg_name;

            // The VIP flag from the intent wins over the server value, but only to turn VIP on.
            if (viewModel.forVip) {
                viewModel.theme.vip = true;
            }

            viewModel.previewUrl.setValue(viewModel.theme.preview);
            // A theme without an author posts null for both icon and name.
            viewModel.designerIcon.setValue(viewModel.theme.author != null ? viewModel.theme.author.icon : null);
            viewModel.designerName.setValue(viewModel.theme.author != null ? viewModel.theme.author.name : null);
            viewModel.noadZipSize.setValue(viewModel.theme.noadZipSize);
            // The theme is here: apply now downloads it rather than closing the screen.
            viewModel.showLoading.setValue(false);

            // State is computed only after theme, pkgName and rawZipUrl are set, since it depends
            // on all three.
            viewModel.updateThemeState();
        }

        // Any null response or data marks the load as failed.
        if (response == null || response.getData() == null) {
            viewModel.loadFailed.setValue(true);
        }
    }

    /** Offline or an error answer (e.g. an unknown theme): the screen shows its network error. */
    @Override
    public final void onFailed() {
        viewModel.dataError.setValue(true);
    }


}
