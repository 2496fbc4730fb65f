package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.listener.VisibilityTrackingFragment;

/**
 * Fragment whose view comes from a ViewBinding: createBinding inflates it, then initViews, initObservers,
 * setClickListeners, setupViews and observeViewModel run once the view exists; setEditMode is the host's edit switch;
 * onVisibilityChanged follows the page on and off screen.
 */
public abstract class BindingFragment extends VisibilityTrackingFragment {
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void initViews() {}

    public void initObservers() {}

    public void setClickListeners() {}

    /**
     * Empty by default, so pages without an edit mode ignore the switch.
     */
    public void setEditMode(boolean selected) {}

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs before any hook; the hooks then run in the fixed order listed, so later hooks
        // can use what earlier ones set up.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initObservers();
        setClickListeners();
        setupViews();
        observeViewModel();
    }

    public void setupViews() {}

    public void observeViewModel() {}
}
