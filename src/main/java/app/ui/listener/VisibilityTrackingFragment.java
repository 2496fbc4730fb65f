/*
 * Fragment base that merges three signals into onVisibilityChanged calls and leaves that method
 * empty for subclasses. Resume and pause report true and false only when the user-visible hint is
 * set and the fragment is not hidden; a hint change reports only while resumed; a hidden change
 * always reports its inverse.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;

public class VisibilityTrackingFragment extends Fragment {
    public void onVisibilityChanged(boolean z) {
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // z ^ true equals !z: becoming hidden reports false, and being shown again reports true.
        onVisibilityChanged(z ^ true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onVisibilityChanged(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (isResumed()) {
            onVisibilityChanged(z);
        }
    }
}
