package app.theme.home;

import androidx.viewbinding.ViewBinding;

import base.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import databinding.FragmentKeyboardHomeBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback that moves the home pager back to its first page on the fragment it was
 * built with.
 */
public final class ResetToFirstTabAction extends Lambda implements Function0 {
    public final ThemeHomeFragment fragment;
    public ResetToFirstTabAction(ThemeHomeFragment fragment) {
        super(0);
        this.fragment = fragment;

    }
    @Override
    public final Unit invoke() {
        BindingFragment host = this.fragment;
        ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
        ViewBinding binding = host.binding;
        // Throws if called while the fragment has no binding, for example after its view has been
        // destroyed.
        Intrinsics.checkNotNull(binding);
        ((FragmentKeyboardHomeBinding) binding).viewPager2.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
