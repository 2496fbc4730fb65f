package com.bralerix.ui.tryout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import g7.CommonUtils;

import vk.ActionCallback;

import wk.LambdaBase;

/**
 * Supplies the activity's ViewModelStore for the lazy view model, so the view model is scoped to
 * the activity and survives configuration changes.
 */
public final class ViewModelStoreProvider extends LambdaBase implements ActionCallback {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override // vk.ActionCallback
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        // Fails fast if the store is null, so the lazy view model never gets a null store.
        CommonUtils.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
