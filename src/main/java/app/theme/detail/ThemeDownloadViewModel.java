/*
 * Carries a theme download's progress, a Boolean flag and a completion signal between the host
 * activity and ThemeDownloadDialogFragment. That fragment creates this ViewModel in the activity's
 * store, so both sides see the same instance.
 */
package app.theme.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * Shared ViewModel for theme download progress and completion states.
 */
public final class ThemeDownloadViewModel extends ViewModel {
    /**
     * The progress value, which the dialog observes through progress.
     */
    public final MutableLiveData<Integer> progressLiveData;
    public final MutableLiveData progress;

    public final MutableLiveData<Boolean> visibleLiveData;
    public final MutableLiveData visible;

    /**
     * Unit carries no data; each setValue only signals that a result arrived.
     */
    public final MutableLiveData<Unit> resultLiveData;
    public final MutableLiveData result;

    public ThemeDownloadViewModel() {
        this.progressLiveData = new MutableLiveData<>();
        this.progress = this.progressLiveData;
        this.visibleLiveData = new MutableLiveData<>();
        this.visible = this.visibleLiveData;
        this.resultLiveData = new MutableLiveData<>();
        this.result = this.resultLiveData;
        this.downloadProgress = this.progressLiveData;
        this.downloadFailed = this.visibleLiveData;
        this.downloadCompleted = this.resultLiveData;
    }

    /** The names the detail screen's observers write under; the same objects as above. */
    public final MutableLiveData<Integer> downloadProgress;
    public final MutableLiveData<Boolean> downloadFailed;
    public final MutableLiveData<Unit> downloadCompleted;
}
