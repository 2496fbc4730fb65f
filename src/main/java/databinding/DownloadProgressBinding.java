/*
 * Carries the views of the download progress dialog, all passed in by the caller in constructor
 * order: an ad container, a completion icon, two progress bars, two text views and a blocking
 * view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout download_progress_dialog_fragment (built by ThemeDownloadDialogFragment.createBinding). */
public final class DownloadProgressBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageView ivDownloadComplete;
    public final ProgressBar loadingBar;
    public final ProgressBar pbDownloadPercent;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDownloadPercent;
    /**
     * Typed as plain View, so any kind of view can fill it.
     */
    public final View viewBlocking;

    /**
     * The arguments must follow the field order exactly. Several neighbours share a type, such as
     * two ProgressBars and two AppCompatTextViews, so swapped arguments still compile.
     */
    public DownloadProgressBinding(LinearLayout root, FrameLayout adContainer, AppCompatImageView ivDownloadComplete,
            ProgressBar loadingBar, ProgressBar pbDownloadPercent, AppCompatTextView tvAction,
            AppCompatTextView tvDownloadPercent, View viewBlocking) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivDownloadComplete = ivDownloadComplete;
        this.loadingBar = loadingBar;
        this.pbDownloadPercent = pbDownloadPercent;
        this.tvAction = tvAction;
        this.tvDownloadPercent = tvDownloadPercent;
        this.viewBlocking = viewBlocking;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
