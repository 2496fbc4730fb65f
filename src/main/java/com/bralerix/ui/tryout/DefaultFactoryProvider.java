package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import vk.ActionCallback;

import wk.LambdaBase;

/**
 * Supplies the activity's default ViewModel factory for the lazy view model. It is read only when
 * the view model is first created.
 */
public final class DefaultFactoryProvider extends LambdaBase implements ActionCallback {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override // vk.ActionCallback
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
