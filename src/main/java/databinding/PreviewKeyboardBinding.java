/*
 * Holds a theme list row's views: a ConstraintLayout root with a keyboard preview, an apply button
 * and a stripe frame. The caller looks the views up and passes them in. Nothing here inflates,
 * finds or changes views, and getRoot returns the root given.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/** Binding of layout preview_keyboard_item, built by ThemeListAdapter.onCreateViewHolder. */
public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;
    public final FrameLayout stripeView;

    public PreviewKeyboardBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, RippleTextView applyV, FrameLayout stripeView) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
