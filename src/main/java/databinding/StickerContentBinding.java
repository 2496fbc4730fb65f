/*
 * Gives the sticker pack screen typed access to a LinearLayout tree: an avatar and info row, a
 * RecyclerView of content, a progress group, and an action row with unlock, download and apply
 * buttons plus an applied label. The private constructor does every id lookup; inflate calls bind,
 * and bind calls the constructor. The three setters stand in for layout variables: setProgress and
 * setProgressText update the bar and its text, and setApplied shows or hides the label. None of
 * them touches the buttons or the progress group's visibility, so callers manage those through the
 * fields.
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

/** View binding of layout activity_sticker2_content (Sticker2ContentActivity); the setters stand for its data-binding variables. */
public final class StickerContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatar;
    /**
     * A plain View, unlike infoText beside it, so only generic View calls such as visibility
     * apply.
     */
    public final View infoPlaceholder;
    public final TextView infoText;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ImageView completeView;
    public final LinearLayout actionContainer;
    public final ImageView actionIcon;
    public final TextView actionHint;
    public final Button unlockButton;
    public final Button downloadButton;
    public final Button applyButton;
    public final TextView appliedText;

    /**
     * Private, so every instance comes through bind with a LinearLayout root. A missing id leaves
     * that field null rather than throwing.
     */
    private StickerContentBinding(LinearLayout root) {
        this.root = root;
        avatar = root.findViewById(R.id.avatar);
        infoPlaceholder = root.findViewById(R.id.info_placeholder);
        infoText = root.findViewById(R.id.info_text);
        contentLayout = root.findViewById(R.id.content_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressLayout = root.findViewById(R.id.progress_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        completeView = root.findViewById(R.id.complete_view);
        actionContainer = root.findViewById(R.id.action_container);
        actionIcon = root.findViewById(R.id.action_icon);
        actionHint = root.findViewById(R.id.action_hint);
        unlockButton = root.findViewById(R.id.unlock_button);
        downloadButton = root.findViewById(R.id.download_button);
        applyButton = root.findViewById(R.id.apply_button);
        appliedText = root.findViewById(R.id.applied_text);
    }

    /**
     * The one-argument form is for screens that install the root themselves: no parent and nothing
     * attached.
     */
    public static StickerContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StickerContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs to cast to
        // LinearLayout. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_sticker2_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StickerContentBinding bind(View root) {
        return new StickerContentBinding((LinearLayout) root);
    }

    /** Save progress bar, 0 to 100. */
    public void setProgress(Integer progress) {
        // Null becomes 0, so an unset value empties the bar. ProgressBar clamps out-of-range
        // values, so -5 shows as 0.
        progressBar.setProgress(progress == null ? 0 : progress);
    }

    public void setProgressText(String text) {
        // Passed through unchanged. The text is not derived from the bar, so calling only one of
        // the two setters lets them differ.
        progressText.setText(text);
    }

    /** The group is on the keyboard: the "applied" label shows. */
    public void setApplied(boolean applied) {
        // GONE removes the label from layout so the action row closes up. The buttons' visibility
        // is not changed here.
        appliedText.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
