/*
 * Turns one sound's download events into SoundTryViewModel updates. Each callback sets
 * downloadState, publishes progress, loading or error, and ends with refreshApplyState so the
 * apply control reads the new state.
 */
package a4;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import lc.DownloadTask;
import sound.SoundTryViewModel;

/**
 * Reports a sound download to the sound screen's view model: progress, then ready to apply, or
 * the error.
 */
public final class SoundDownloadCallback implements DownloadTask.Callback {
    public final Sound sound;
    public final SoundTryViewModel viewModel;
    public final int mode;

    public SoundDownloadCallback(Sound sound, SoundTryViewModel viewModel, int mode) {
        this.sound = sound;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void onProgress(int percent) {
        viewModel.downloadState = viewModel.downloadingState;
        viewModel.progress.setValue(percent);
        viewModel.refreshApplyState();
    }

    @Override
    public void onSuccess(String path) {
        // Both end paths clear isDownloading. Success pins progress to 100 because the last
        // onProgress may have reported less, and failure resets downloadState to 0.
        sound.isDownloading = false;
        viewModel.downloadState = viewModel.applyingState;
        viewModel.progress.setValue(100);
        viewModel.loading.setValue(Boolean.TRUE);
        viewModel.refreshApplyState();
    }

    @Override
    public void onFail(Exception e) {
        sound.isDownloading = false;
        viewModel.downloadState = 0;
        viewModel.error.setValue(Boolean.TRUE);
        viewModel.refreshApplyState();
    }
}
