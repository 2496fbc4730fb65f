/*
 * Binds the views of a dialog laid out in a LinearLayout: a close icon, a title, an app list
 * inside a list frame, a progress bar, a call-to-action frame and a more-apps label. inflate
 * builds the layout without attaching it, adds it to the parent when asked, and calls bind. bind
 * looks up the eight children by id and passes them, with the root, to the constructor, which only
 * stores them.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.panda.R;

/** View binding of layout redeem_dialog_fragment. */
public final class RedeemDialogFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView appsRV;
    public final ImageView closeIV;
    public final LinearLayout contentLayout;
    public final FrameLayout ctaLayout;
    public final FrameLayout listLayout;
    public final ProgressBar loadingPB;
    public final TextView moreAppsTV;
    public final TextView titleTV;

    public RedeemDialogFragmentBinding(LinearLayout root, RecyclerView appsRV, ImageView closeIV, LinearLayout contentLayout,
            FrameLayout ctaLayout, FrameLayout listLayout, ProgressBar loadingPB, TextView moreAppsTV, TextView titleTV) {
        this.root = root;
        this.appsRV = appsRV;
        this.closeIV = closeIV;
        this.contentLayout = contentLayout;
        this.ctaLayout = ctaLayout;
        this.listLayout = listLayout;
        this.loadingPB = loadingPB;
        this.moreAppsTV = moreAppsTV;
        this.titleTV = titleTV;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RedeemDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot false makes the inflater return the layout root, which bind casts to
        // LinearLayout. The attach flag then adds that view to the parent, which must be non-null
        // in that case.
        View view = inflater.inflate(R.layout.redeem_dialog_fragment, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RedeemDialogFragmentBinding bind(View view) {
        // A missing id leaves the matching field null here, without failing. A root that is not a
        // LinearLayout fails the cast.
        return new RedeemDialogFragmentBinding((LinearLayout) view, view.findViewById(R.id.appsRV), view.findViewById(R.id.closeIV),
                view.findViewById(R.id.contentLayout), view.findViewById(R.id.ctaLayout), view.findViewById(R.id.listLayout),
                view.findViewById(R.id.loadingPB), view.findViewById(R.id.moreAppsTV), view.findViewById(R.id.titleTV));
    }
}
