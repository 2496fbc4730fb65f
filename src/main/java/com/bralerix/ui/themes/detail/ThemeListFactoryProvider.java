/*
 * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy for
 * ThemeDownloadViewModel, called only when that lazy value is first read.
 */
package com.bralerix.ui.themes.detail;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ThemeListFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ThemeListFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
