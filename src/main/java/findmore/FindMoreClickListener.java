package findmore;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.ui.main.MainActivity;

/**
 * The app's own "find more" click listener, made with a kind that picks the branch.
 */
public final class FindMoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FindMoreClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 6 acts, and for it the target must be a Fragment attached to a context. Other
        // kinds ignore the click.
        switch (kind) {
            case 6: {
                // no saved wallpaper yet: the main screen, where the wallpaper feed is
                Fragment fragment = (Fragment) target;
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the screens
                // above it.
                fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                break;
            }
            default:
                break;
        }
    }
}
