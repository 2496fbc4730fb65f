/*
 * Dialog that shows a theme download's progress next to a native ad. When the user taps its action
 * text, it hands an "apply_theme" result back under "request_code_download". Its
 * ThemeDownloadViewModel is created in the host activity's store with the activity's factory, so
 * the activity and this dialog share one instance, and writes to it reach the observers registered
 * in setupViews. createBinding builds the view binding; setupViews wires the observers, the action
 * click and the ad; resetProgress returns the views to an empty-progress look.
 */
package app.theme.detail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.provider.AdRegistry;

import app.observer.DispatchObserver;
import app.observer.ViewObserver;
import app.observer.ViewUpdateObserver;
import app.ui.listener.DownloadActionListener;
import app.utils.AppUtils;

import base.BaseBindingDialogFragment;

import com.ikeyboard.theme.panda.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.DownloadProgressBinding;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.clickguard.DebouncedClickListener;

public final class ThemeDownloadDialogFragment extends BaseBindingDialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * A second name for the same Companion instance.
     */
    public static final Companion companion = Companion;

    /**
     * Resolved on the first getValue, which needs the fragment attached, because both providers
     * call requireActivity.
     */
    public final Lazy viewModel$delegate;

    public ThemeDownloadDialogFragment() {
        // Both providers point at the activity, not at this fragment, which is what makes the
        // ViewModel shared rather than scoped to the dialog.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so viewGroup only supplies layout parameters.
        View view = getLayoutInflater().inflate(R.layout.download_progress_dialog_fragment, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int id = R.id.adContainer;
        // Each required child is looked up in turn, and id is moved to that child before its
        // lookup, so when a lookup returns null, id still names the view that was missing.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.ivDownloadComplete;
            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDownloadComplete);
            if (ivDownloadComplete != null) {
                id = R.id.loadingBar;
                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                if (loadingBar != null) {
                    id = R.id.pbDownloadPercent;
                    ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbDownloadPercent);
                    if (pbDownloadPercent != null) {
                        id = R.id.tvAction;
                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvAction);
                        if (tvAction != null) {
                            id = R.id.tvDownloadPercent;
                            AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDownloadPercent);
                            if (tvDownloadPercent != null) {
                                id = R.id.viewBlocking;
                                View viewBlocking = ViewBindings.findChildViewById(view, R.id.viewBlocking);
                                if (viewBlocking != null) {
                                    // The root is cast to LinearLayout, so the layout's top
                                    // element must be one.
                                    return new DownloadProgressBinding((LinearLayout) view, adContainer, ivDownloadComplete, loadingBar, pbDownloadPercent, tvAction, tvDownloadPercent, viewBlocking);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. For example, a layout without tvAction stops at that
        // lookup, and the exception names R.id.tvAction's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the same shared instance on every call; the lazy delegate creates it on first use.
     */
    public final ThemeDownloadViewModel getViewModel() {
        return (ThemeDownloadViewModel) viewModel$delegate.getValue();
    }

    /**
     * Puts the dialog back into its starting progress look: the complete icon and action text are
     * hidden, and the loading bar, percent bar and percent text are shown, with progress 0 and
     * text "0%". Every step reads binding through checkNotNull, so it throws unless the binding
     * exists.
     */
    public final void resetProgress() {
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatImageView appCompatImageView = ((DownloadProgressBinding) binding).ivDownloadComplete;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivDownloadComplete");
        AppUtils.hideView(appCompatImageView);
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ProgressBar progressBar = ((DownloadProgressBinding) binding2).loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        AppUtils.showView(progressBar);
        ViewBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        AppCompatTextView appCompatTextView = ((DownloadProgressBinding) binding3).tvAction;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvAction");
        AppUtils.hideView(appCompatTextView);
        ViewBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((DownloadProgressBinding) binding4).pbDownloadPercent.setProgress(0);
        ViewBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((DownloadProgressBinding) binding5).tvDownloadPercent.setText("0%");
        ViewBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        ProgressBar progressBar2 = ((DownloadProgressBinding) binding6).pbDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.pbDownloadPercent");
        AppUtils.showView(progressBar2);
        ViewBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        AppCompatTextView appCompatTextView2 = ((DownloadProgressBinding) binding7).tvDownloadPercent;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.tvDownloadPercent");
        AppUtils.showView(appCompatTextView2);
        ViewBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ((DownloadProgressBinding) binding8).viewBlocking.setOnClickListener(new DownloadActionListener(this, 2));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void setupViews() {
        // Observers are tied to getViewLifecycleOwner, so they stop receiving updates once the
        // dialog's view is destroyed.
        getViewModel().visible.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 10));
        getViewModel().result.observe(getViewLifecycleOwner(), new ViewObserver(this, 7));
        getViewModel().progress.observe(getViewLifecycleOwner(), new DispatchObserver(this, 7));
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatTextView appCompatTextView = ((DownloadProgressBinding) binding).tvAction;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.tvAction");
        // Sends the "apply_theme" result to the caller and closes the dialog
        final class ApplyClickAction extends Lambda implements Function1 {

            /**
             * Arity 1: the lambda takes the clicked view.
             */
            ApplyClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The view argument is only null-checked.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                BaseBindingDialogFragment fragment = ThemeDownloadDialogFragment.this;
                Companion companion = ThemeDownloadDialogFragment.Companion;
                Objects.requireNonNull(fragment);
                // ThemeDetailFragmentListener reacts to this "result_code_result" value by opening
                // the tryout with source "popup".
                FragmentKt.setFragmentResult(fragment, "request_code_download", BundleKt.bundleOf(new Pair<>("result_code_result", "apply_theme")));
                fragment.dismiss();
                return Unit.INSTANCE;
            }
        }
        ApplyClickAction applyClickAction = new ApplyClickAction();
        appCompatTextView.setOnClickListener(new DebouncedClickListener(applyClickAction));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        FrameLayout frameLayout = ((DownloadProgressBinding) binding2).adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.adContainer");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdRegistry adRegistry = AdRegistry.INSTANCE;
        // Places the "native5" ad view into adContainer before show is requested for the same
        // placement name.
        adRegistry.obtainView(frameLayout, "native5", null, requireActivity);
        adRegistry.show(requireActivity, "native5", null);
    }

    /**
     * Has no members; the two static fields refer to its single instance.
     */
    public static final class Companion {
    }
}
