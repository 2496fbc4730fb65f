/*
 * The keyboard theme home screen, built on BindingFragment. createBinding inflates the layout and
 * checks every required child. setupViews wires the settings and DIY buttons, caches the colors
 * the app bar listener needs, and connects the pager to the tabs. observeViewModel gives the
 * keyboard preview its package name and sets debounced apply and preview clicks. Both clicks go
 * through handleKeyboardAction: if keyboard setup is still needed it launches setup through
 * resultLauncher, whose callback opens the tryout screen after success; otherwise it opens tryout
 * directly. The preview is paused and resumed both by visibility changes and by app bar collapse.
 */
package app.theme.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.google.android.exoplayer2.ui.IndexedAction;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.panda.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import analytics.Analytics;
import base.BindingFragment;
import setup.KeyboardSetupChecker;
import kotlin.jvm.internal.Intrinsics;
import helper.SuppressionHelper;
import kotlin.Pair;
import kotlin.Unit;
import app.util3.ActivityLauncher;
import tabconfig.TabConfigurator;
import databinding.FragmentKeyboardHomeBinding;
import homepager.HomePagerAdapter;
import kotlin.jvm.functions.Function1;
import ui.clickguard.ClickDebounceKt;
import kotlin.jvm.internal.Lambda;
import analytics.event.AnalyticsManager;
import common.CommonUtils;
import tabs.TabColors;
import tabs.TabSelectionListener;

public final class ThemeHomeFragment extends BindingFragment {
    /**
     * Created in setupViews. Until then it is null, and the lateinit-style checks below throw if
     * it is still unset.
     */
    public HomePagerAdapter homePagerAdapter;
    /**
     * Keeps tab titles and selection in step with viewPager2. It is attached only after the pager
     * has its adapter.
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Tab strip background for the fully expanded app bar, read by AppBarOffsetListener.
     */
    public Drawable expandedBackground;
    /**
     * Pager background for the fully expanded app bar, resolved in setupViews.
     */
    @ColorInt
    public int expandedColor;
    /**
     * Background for the tab strip and pager once the app bar is fully collapsed.
     */
    @ColorInt
    public int neonColor;
    /**
     * Last absolute app bar offset seen while the fragment was started, written by
     * AppBarOffsetListener.
     */
    public int verticalOffset;
    public static final Companion Companion = new Companion();
    public final IndexedAction delayedAction = new IndexedAction(this, 2);
    /**
     * Starts the keyboard setup activity. Its result is delivered to HomeResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    public static final class Companion {
    }

    /**
     * Looks up each required child in turn. id is updated before every lookup, so if any lookup
     * returns null the exception below names the missing view. Several views are only checked for
     * presence and are not passed into the binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to container, since the fragment machinery adds the returned
        // root view itself.
        View view = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            id = R.id.collapsingToolBar;
                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view,
                                    R.id.collapsingToolBar) != null) {
                                id = R.id.diyFloatAction;
                                AppCompatImageView diyFloatAction = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.diyFloatAction);
                                if (diyFloatAction != null) {
                                    id = R.id.keyPopupTV;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                        id = R.id.keyboardBackgroundIV;
                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                R.id.keyboardBackgroundIV) != null) {
                                            id = R.id.keyboardView;
                                            if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardView) != null) {
                                                id = R.id.moreOptionIV;
                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.moreOptionIV) != null) {
                                                    id = R.id.splash_install_view;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                            R.id.splash_install_view) != null) {
                                                        id = R.id.stickerIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.stickerIV) != null) {
                                                            id = R.id.stripeView;
                                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.stripeView);
                                                            if (stripeView != null) {
                                                                id = R.id.tabLayout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.tabLayout);
                                                                if (tabLayout != null) {
                                                                    id = R.id.toolBar;
                                                                    FrameLayout toolBar = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.toolBar);
                                                                    if (toolBar != null) {
                                                                        id = R.id.viewPager2;
                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                R.id.viewPager2);
                                                                        if (viewPager2 != null) {
                                                                            // The layout root must be a CoordinatorLayout, or
                                                                            // this cast fails.
                                                                            return new FragmentKeyboardHomeBinding((CoordinatorLayout) view,
                                                                                    keyboardContainer, appActionBar, appMore, applyV, bgIV,
                                                                                    diyFloatAction, stripeView, tabLayout, toolBar, viewPager2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, a missing tab strip leaves id
        // at R.id.tabLayout, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs with the binding in place. Apply and preview clicks take the same path and differ only
     * in the analytics event they log.
     */
    @Override
    public final void observeViewModel() {
        FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        KeyboardPreviewView keyboardContainer = binding.KeyboardContainer;
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        // Gives the preview this app's own package name.
        keyboardContainer.set(packageName);
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        RippleTextView applyButton = binding.applyV;
        Intrinsics.checkNotNullExpressionValue(applyButton, "binding.applyV");
		final class ApplyClickAction extends Lambda<Unit> implements Function1<View, Unit> {
			public ApplyClickAction() {
				super(1);
			}

			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// true marks the click as an apply, logged as "apply_click".
				ThemeHomeFragment.handleKeyboardAction(ThemeHomeFragment.this, true);
				return Unit.INSTANCE;
			}
		}

        // Uses the debounced setter so rapid repeat taps do not launch the setup or tryout screen
        // more than once.
        ClickDebounceKt.setDebouncedOnClickAction(applyButton, new ApplyClickAction());
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        KeyboardPreviewView previewView = binding.KeyboardContainer;
        Intrinsics.checkNotNullExpressionValue(previewView, "binding.KeyboardContainer");
		final class PreviewClickAction extends Lambda<Unit> implements Function1<View, Unit> {
			public PreviewClickAction() {
				super(1);
			}

			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// false marks the click as a preview, logged as "preview_click".
				ThemeHomeFragment.handleKeyboardAction(ThemeHomeFragment.this, false);
				return Unit.INSTANCE;
			}
		}
        ClickDebounceKt.setDebouncedOnClickAction(previewView, new PreviewClickAction());
    }

    /**
     * Each step reads this.binding again and null-checks it, so this must run while the view
     * exists. The cached colors are set before the offset listener is added, and the adapter is
     * set before the mediator attaches.
     */
    @Override
    public final void setupViews() {
        FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // The home tab's more button opens the app settings
        binding.app_more.setOnClickListener(view -> AppSettingsActivity.navigator.start(requireContext()));
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // Type 0 makes HomeClickListener treat the target as this fragment and open the DIY
        // screen.
        binding.diyFloatAction.setOnClickListener(new HomeClickListener(this, 0));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The drawable and colors are resolved once here so AppBarOffsetListener does not look up
        // resources on every scroll frame. They must be set before the listener is registered
        // below.
        int resId = R.drawable.bg_shape_home_tablayout_expanded;
        this.expandedBackground = ContextCompat.getDrawable(context, resId);
        resId = R.color.bg_home_expanded_color;
        this.expandedColor = ContextCompat.getColor(context, resId);
        resId = R.color.neon_bg_color;
        this.neonColor = ContextCompat.getColor(context, resId);
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // Registered after the caches above are filled, because its first callback may already
        // read them.
        binding.appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        AppCompatImageView bgImage = binding.bgIV;
        Intrinsics.checkNotNullExpressionValue(bgImage, "binding.bgIV");
        SuppressionHelper.applyBackground(activity, bgImage);
        HomeTabFactory tabFactory = HomeTabFactory.INSTANCE;
        // The adapter asks HomeTabFactory for the fragment at each position.
        HomePagerAdapter adapter = new HomePagerAdapter(this, tabFactory);
        homePagerAdapter = adapter;
        binding = (FragmentKeyboardHomeBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        ViewPager2 viewPager = binding.viewPager2;
        HomePagerAdapter pagerAdapter = this.homePagerAdapter;
        // The adapter was assigned just above, so the failure branch cannot run here. It mirrors
        // Kotlin's lateinit check.
        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
            binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            TabLayout tabLayout = binding.tabLayout;
            binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            // TabConfigurator sets up each tab as the mediator creates it.
            this.tabLayoutMediator = new TabLayoutMediator(tabLayout, binding.viewPager2, new TabConfigurator(this, 14));
            binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            tabLayout = binding.tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            Pair<Integer, Integer> tabColors = TabColors.defaultPair();
            Pair<Float, Float> tabSizes = TabColors.defaultSizes;
            Pair<Float, Float> tabSizesCopy = TabColors.defaultSizes;
            // Recolors tabs on selection using the default color pair from TabColors.
            TabSelectionListener colorListener = new TabSelectionListener(tabLayout, tabColors);
            binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.tabLayout.addOnTabSelectedListener(colorListener);
            TabLayoutMediator mediator = this.tabLayoutMediator;
            if (mediator != null) {
                // TabLayoutMediator requires the pager to have its adapter when attach is called,
                // which is why the adapter is set first.
                mediator.attach();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
    }

    /**
     * Pauses the keyboard preview while the fragment is hidden and resumes it when it is shown
     * again.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (visible) {
            FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.KeyboardContainer.resume();
        } else {
            FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.KeyboardContainer.pause();
        }
    }

    /**
     * Static, taking the fragment explicitly so the local click classes can call it. The event is
     * logged whether the setup path or the tryout path was taken.
     */
    public static final void handleKeyboardAction(ThemeHomeFragment fragment, boolean isApply) {
        // When setup is needed, tryout is deferred to HomeResultCallback, which opens it only if
        // setup returns RESULT_OK.
        if (KeyboardSetupChecker.isSetupNeeded(fragment.requireActivity())) {
            Bundle extras = ActivityLauncher.createKeyboardBundle();
            SetupKeyboardActivity.Companion setupCompanion = SetupKeyboardActivity.Companion;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intent intent = setupCompanion.newIntent(activity, extras);
            // Goes through ActivityLauncher.tryLaunch instead of calling launch directly on the
            // launcher.
            ActivityLauncher.tryLaunch(fragment.resultLauncher, intent);
        } else {
            fragment.launchTryoutKeyboard();
        }
        String eventName = isApply ? "apply_click" : "preview_click";
        Context context = fragment.getContext();
        Context requiredContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
        AnalyticsManager.EventBundle eventExtra = CommonUtils.createEventBundle(requiredContext);
        Analytics.logEvent(context, "keyboard_page", eventName, eventExtra);
    }

    public ThemeHomeFragment() {
        // Registered in the constructor because activity-result registration must happen before
        // the fragment is created.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HomeResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.resultLauncher = launcher;
    }

	/**
	 * Opens the tryout screen for this app's own package with the "keyboard" tag. A null package
	 * name is replaced with an empty string.
	 */
	public final void launchTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory tryoutCompanion = TryoutKeyboardActivity.intentFactory;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String packageName = requireContext().getPackageName();
        String safePackageName = packageName != null ? packageName : "";
        startActivity(tryoutCompanion.createPackageIntent(activity, safePackageName, "keyboard"));
    }
}
