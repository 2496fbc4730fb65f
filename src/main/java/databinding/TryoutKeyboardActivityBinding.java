/*
 * Wraps the views of the keyboard try-out layout: a keyboard preview, an edit field, an ad frame,
 * a RecyclerView, a toolbar and activation views. inflate reads the layout with no parent and
 * passes the tree to bind, which casts the root to ConstraintLayout and fills each other field
 * with one findViewById. The fields are final, so a binding keeps pointing at the tree it was
 * built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.ikeyboard.theme.panda.R;

/** View binding of layout tryout_keyboard_activity (TryoutKeyboardActivity builds it in createBinding). */
public final class TryoutKeyboardActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final AppCompatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    public final View inputView;
    public final RecyclerView recyclerList;
    public final ConstraintLayout rootLayout;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;

    public TryoutKeyboardActivityBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, FrameLayout adContainer,
            AppCompatImageView bgIV, AppCompatEditText etKeyboardTry, FrameLayout flActivate, FrameLayout flPreview,
            View inputView, RecyclerView recyclerList, ConstraintLayout rootLayout, FrameLayout stripeView,
            TryToolBarLayout toolBar, AppCompatTextView tvActivate) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    /**
     * With no parent, the root's layout_ width, height and margin attributes are not turned into
     * layout params; whoever adds getRoot() to a parent supplies them then.
     */
    public static TryoutKeyboardActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.tryout_keyboard_activity, null, false));
    }

    public static TryoutKeyboardActivityBinding bind(View view) {
        // root is passed twice, as root and as rootLayout, so both fields hold the same
        // ConstraintLayout; a root of another type throws ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;
        // An id missing from the tree leaves its field null rather than failing; the preview is
        // found under KeyboardContainer with a capital K and the edit field under et_keyboard_try.
        return new TryoutKeyboardActivityBinding(root, view.findViewById(R.id.KeyboardContainer), view.findViewById(R.id.adContainer),
                view.findViewById(R.id.bgIV), view.findViewById(R.id.et_keyboard_try), view.findViewById(R.id.flActivate),
                view.findViewById(R.id.flPreview), view.findViewById(R.id.inputView), view.findViewById(R.id.recyclerList), root,
                view.findViewById(R.id.stripeView), view.findViewById(R.id.toolBar), view.findViewById(R.id.tvActivate));
    }

    /**
     * Declared as View rather than ConstraintLayout, so callers needing the narrower type read the
     * root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
