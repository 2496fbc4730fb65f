/*
 * Maps the theme detail screen: a preview image with a page spinner, a designer row, an action row
 * with unlock, download and apply buttons and an applied label, a progress group and an ad frame.
 * Its public constructor runs all the id lookups, so bind only casts the root and inflate goes
 * through bind. Five setters change views: setLoaded hides the spinner, setLoading shows the
 * progress group, setApplied shows the label, and setProgress with setProgressText fill the group.
 * They work independently, so a caller moving between states must call each setter it needs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/**
 * Binding of activity_theme_content (theme content screen); the setters the observers call update
 * the bound views.
 */
public final class ThemeContentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final ProgressBar pageLoading;
    /**
     * A plain View, so only generic View calls such as visibility apply to it.
     */
    public final View designerPlaceholder;
    public final ImageView ivAvatar;
    public final TextView designerName;
    public final TextView tvSize;
    public final FrameLayout actionContainer;
    public final ImageView actionIcon;
    public final TextView actionHint;
    public final TextView unlockButton;
    public final TextView downloadButton;
    public final TextView applyButton;
    public final TextView appliedText;
    public final LinearLayout progressGroup;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final ImageView completeView;
    public final FrameLayout adContainer;

    /**
     * Public, unlike the sound and sticker bindings, so code holding a LinearLayout root can build
     * one without bind. Every field is looked up here, and a missing id leaves that field null.
     */
    public ThemeContentBinding(LinearLayout root) {
        this.root = root;
        image = root.findViewById(R.id.image);
        pageLoading = root.findViewById(R.id.pageLoading);
        designerPlaceholder = root.findViewById(R.id.designerPlaceholder);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        designerName = root.findViewById(R.id.designerName);
        tvSize = root.findViewById(R.id.tvSize);
        actionContainer = root.findViewById(R.id.actionContainer);
        actionIcon = root.findViewById(R.id.actionIcon);
        actionHint = root.findViewById(R.id.actionHint);
        unlockButton = root.findViewById(R.id.unlockButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        applyButton = root.findViewById(R.id.applyButton);
        appliedText = root.findViewById(R.id.appliedText);
        progressGroup = root.findViewById(R.id.progressGroup);
        progressBar = root.findViewById(R.id.progressBar);
        progressText = root.findViewById(R.id.progressText);
        completeView = root.findViewById(R.id.completeView);
        adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * With no parent and no attaching, the caller places getRoot itself.
     */
    public static ThemeContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind casts.
        // attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_theme_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ThemeContentBinding bind(View view) {
        return new ThemeContentBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public void setProgress(Integer progress) {
        // Null maps to 0. ProgressBar keeps the value within its range, so 120 on a bar with max
        // 100 shows full.
        progressBar.setProgress(progress == null ? 0 : progress);
    }

    public void setProgressText(String text) {
        // Only the label changes; the bar is set separately through setProgress.
        progressText.setText(text);
    }

    /** Applied: the "applied" label shows in the action row. */
    public void setApplied(boolean applied) {
        // Only the label's visibility changes. GONE removes it from layout, and the buttons are
        // left as they are.
        appliedText.setVisibility(applied ? View.VISIBLE : View.GONE);
    }

    /** Downloading: the progress bar and its label show in the action row. */
    public void setLoading(boolean loading) {
        // Only the group's visibility changes. The bar keeps its last value until setProgress is
        // called again, so hiding and reshowing the group does not reset it to 0.
        progressGroup.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Loaded: the page spinner gives way to the preview. */
    public void setLoaded(boolean loaded) {
        // The flag is inverted: true gives GONE and false gives VISIBLE, so setLoaded(false)
        // brings the spinner back.
        pageLoading.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }
}
