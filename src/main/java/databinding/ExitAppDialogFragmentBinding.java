/*
 * Binds the exit dialog's FrameLayout root and its noTV and okTV text views. inflate builds
 * exit_app_dialog_fragment, optionally adds it to parent, and passes it to bind for the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout exit_app_dialog_fragment. */
public final class ExitAppDialogFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView noTV;
    public final TextView okTV;

    public ExitAppDialogFragmentBinding(FrameLayout root, TextView noTV, TextView okTV) {
        this.root = root;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ExitAppDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.exit_app_dialog_fragment, parent, false);
        // The view is attached only here, because inflate was told not to attach it; a null parent
        // with attach true throws.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ExitAppDialogFragmentBinding bind(View view) {
        // Both ids are searched under view; a missing one leaves that field null, and a root that
        // is not a FrameLayout makes the cast throw.
        return new ExitAppDialogFragmentBinding((FrameLayout) view, view.findViewById(R.id.noTV), view.findViewById(R.id.okTV));
    }
}
