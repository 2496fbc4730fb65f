/*
 * Gives the sound detail screen typed access to its views and mirrors three layout variables with
 * setters that change those views directly. The private constructor finds every view by id from
 * the root, so instances come only from inflate or bind. setLoading toggles the progress group,
 * while setProgress and setProgressText update the bar and its label. The setters are not linked,
 * so callers update each one separately.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/**
 * View binding of activity_sound_content (the sound screen). The setters stand for the layout's
 * data-binding variables: loading, progress and progressText.
 */
public final class SoundContentBinding implements ViewBinding {
    /**
     * Kept as a plain View, with no cast, so any layout root type is accepted. getRoot is the only
     * accessor.
     */
    private final View root;
    public final TextView titleText;
    public final ImageView coverImage;
    /** Shown once the sound is on the phone. */
    public final View enabledView;
    public final View progressLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    /** Shown when the download reaches 100. */
    public final View completeView;
    public final Button unlockButton;
    public final Button downloadButton;
    public final Button applyButton;
    public final Button appliedButton;

    /**
     * Private, so the id lookups always run against a view that came through inflate or bind. A
     * missing id leaves that field null.
     */
    private SoundContentBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        coverImage = root.findViewById(R.id.cover_image);
        enabledView = root.findViewById(R.id.enabled_view);
        progressLayout = root.findViewById(R.id.progress_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        completeView = root.findViewById(R.id.complete_view);
        unlockButton = root.findViewById(R.id.unlock_button);
        downloadButton = root.findViewById(R.id.download_button);
        applyButton = root.findViewById(R.id.apply_button);
        appliedButton = root.findViewById(R.id.applied_button);
    }

    /**
     * With no parent and attach false, the view comes back unattached for the caller to install,
     * for example as an activity's content.
     */
    public static SoundContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SoundContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_sound_content, parent, false);
        // attach true needs a non-null parent. The view is inflated unattached first, so the
        // returned root stays the layout root.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SoundContentBinding bind(View view) {
        return new SoundContentBinding(view);
    }

    /** While loading the progress shows in place of the buttons. */
    public void setLoading(boolean loading) {
        // Only the group's visibility changes, and the buttons are left as they are. GONE takes
        // the group out of layout, so neighbouring views take its space.
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setProgress(Integer progress) {
        // Null becomes 0. ProgressBar keeps the value within its range, so 150 on a bar with the
        // default max of 100 shows full.
        progressBar.setProgress(progress == null ? 0 : progress);
    }

    /**
     * The caller formats the text. Nothing ties it to the bar, so it changes only when this setter
     * is called.
     */
    public void setProgressText(String text) {
        progressText.setText(text);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
