/*
 * Gathers the emoticon pack screen's views from a LinearLayout root in one pass of id lookups.
 * Callers then push state through three setters: progress into the bar, text into the progress
 * label, and a downloaded flag into the visibility of downloadedText. Every instance is built
 * through bind, which both inflate overloads reach after inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout activity_emoticon_content (EmoticonContentActivity); the setters stand for its data-binding variables. */
public final class EmoticonContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final View titlePlaceholder;
    public final TextView titleText;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout actionLayout;
    public final ImageView iconView;
    public final TextView labelView;
    public final FrameLayout downloadLayout;
    public final Button downloadButton;
    public final LinearLayout loadingLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final FrameLayout applyLayout;
    public final Button applyButton;
    public final TextView downloadedText;

    /**
     * Private, so bind is the only way in; each lookup runs once, and an id missing from the
     * layout leaves its field null.
     */
    private EmoticonContentBinding(LinearLayout root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        titlePlaceholder = root.findViewById(R.id.title_placeholder);
        titleText = root.findViewById(R.id.title_text);
        contentLayout = root.findViewById(R.id.content_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        actionLayout = root.findViewById(R.id.action_layout);
        iconView = root.findViewById(R.id.icon_view);
        labelView = root.findViewById(R.id.label_view);
        downloadLayout = root.findViewById(R.id.download_layout);
        downloadButton = root.findViewById(R.id.download_button);
        loadingLayout = root.findViewById(R.id.loading_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        applyLayout = root.findViewById(R.id.apply_layout);
        applyButton = root.findViewById(R.id.apply_button);
        downloadedText = root.findViewById(R.id.downloaded_text);
    }

    public static EmoticonContentBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so addView is skipped and this overload
        // needs no container.
        return inflate(inflater, null, false);
    }

    public static EmoticonContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_emoticon_content, parent, false);
        // Inflation used attach false so parent could supply layout parameters; addView attaches
        // the view here and throws if parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmoticonContentBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new EmoticonContentBinding((LinearLayout) root);
    }

    /** Download progress bar, 0 to 100. */
    public void setProgress(Integer progress) {
        // Null is mapped to 0 so unboxing never throws; setProgress(null) resets the bar to empty.
        progressBar.setProgress(progress == null ? 0 : progress);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

    /** The pack is on the keyboard: the "applied" label shows. */
    public void setDownloaded(boolean downloaded) {
        // When the flag is false, GONE removes the label from the layout entirely rather than
        // keeping its space.
        downloadedText.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
