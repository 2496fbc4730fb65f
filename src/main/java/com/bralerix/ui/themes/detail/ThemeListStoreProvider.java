/*
 * Supplies the activity's ViewModelStore to the ViewModelLazy for ThemeDownloadViewModel, so the
 * view model is kept in that activity's store and shares its lifetime.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeListStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ThemeListStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        // Throws at once if the activity returns a null store instead of passing null on to the
        // lazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
