package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment whose content is a ViewBinding the subclass makes; views are set up, then
 * listeners bound, then the entry animation run.
 */
public abstract class BaseBindingDialogFragment extends DialogFragment {
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void setupViews() {
    }

    public void bindListeners() {
    }

    public void animateIn() {
    }

    /** Shows the dialog unless the state is already saved (then it would be lost anyway). */
    public void showDialog(FragmentManager manager, String tag) {
        // show() commits a transaction, which throws once the manager's state is saved. Here the
        // dialog is simply not shown and is not retried later.
        if (!manager.isStateSaved()) {
            show(manager, tag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before the root is returned, so setupViews and bindListeners can read binding.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindListeners();
        animateIn();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here until the next onCreateView; hooks must not touch it after the
        // view is gone.
        binding = null;
    }
}
