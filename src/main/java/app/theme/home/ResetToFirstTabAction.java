package app.theme.home;

import androidx.viewbinding.ViewBinding;

import base.BindingActivity;

import jvminternal.Intrinsics;

import kotlincore.Unit;

import databinding.FragmentKeyboardHomeBinding;

import kotlinfunctions.Function0;

import kotlinlambda.Lambda;

public final class ResetToFirstTabAction extends Lambda implements Function0 {
    public final ThemeHomeFragment fragment;
    public ResetToFirstTabAction(ThemeHomeFragment fragment) {
        super(0);
        this.fragment = fragment;

    }
    @Override
    public final Unit invoke() {
        BindingActivity host = this.fragment;
        ThemeHomeFragment.Companion companion = ThemeHomeFragment.Companion;
        ViewBinding binding = host.binding;
        Intrinsics.checkNotNull(binding);
        ((FragmentKeyboardHomeBinding) binding).viewPager2.setCurrentItem(0);
        return Unit.INSTANCE;
    }
}
