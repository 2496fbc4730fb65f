/*
 * Collects the cool-font screen's views and turns three state values into view changes:
 * setProgress drives the progress bar, setProgressText its label, and setApplied the visibility of
 * appliedText. Every instance is built through bind, which both inflate overloads reach after
 * inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/**
 * View binding of activity_cool_font_content (the cool-font screen). The setters stand for the
 * layout's data-binding variables: progress, progressText and applied.
 */
public final class CoolFontBinding implements ViewBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView contentText;
    /** The progress bar shown in place of the buttons while the font is being added. */
    public final View unlockButton;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final Button downloadButton;
    public final Button applyButton;
    /** The apply button, revealed when the progress reaches 100. */
    public final Button btnApply;
    public final TextView appliedText;

    private CoolFontBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        contentText = root.findViewById(R.id.content_text);
        unlockButton = root.findViewById(R.id.unlock_button);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        downloadButton = root.findViewById(R.id.download_button);
        applyButton = root.findViewById(R.id.apply_button);
        // btnApply is not looked up separately; it is the same Button object as applyButton, so
        // listeners or visibility set through either name affect one view.
        btnApply = applyButton;
        appliedText = root.findViewById(R.id.applied_text);
    }

    public static CoolFontBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, which skips parent.addView and leaves the view
        // unattached.
        return inflate(inflater, null, false);
    }

    public static CoolFontBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_cool_font_content, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CoolFontBinding bind(View view) {
        return new CoolFontBinding(view);
    }

    public void setProgress(Integer progress) {
        // A null Integer becomes 0 instead of failing on unboxing, so setProgress(null) empties
        // the bar.
        progressBar.setProgress(progress == null ? 0 : progress);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    public void setApplied(boolean applied) {
        // Uses GONE rather than INVISIBLE, so the hidden label takes no room in the layout.
        appliedText.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
