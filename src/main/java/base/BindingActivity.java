/*
 * Base activity that builds a ViewBinding in onCreate, makes its root the content view, and then
 * runs the setupViews and setupListeners hooks in that order, so both can reach the views through
 * getBinding.
 */
package base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.BaseActivity;

/**
 * @description: Activity中使用ViewBinding的基类
 */
public abstract class BindingActivity<Binding extends ViewBinding> extends BaseActivity {
    public Binding binding;

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this line runs, binding is null, so a subclass must not call getBinding before
        // onCreate.
        binding = createBinding();
        setContentView(getBinding().getRoot());
        setupViews();
        setupListeners();
    }

    public final Binding getBinding() {
        return binding;
    }

    public void setupViews() {}

    public void setupListeners() {}

    public abstract Binding createBinding();

    /** Log tag of the screen. */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
