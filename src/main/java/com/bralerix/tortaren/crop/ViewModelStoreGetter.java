package com.bralerix.tortaren.crop;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import g7.k0_2;

import vk.a_2;

import wk.j_2;

public final class ViewModelStoreGetter extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity activity) {
        // The zero passed to super is the arity of this no-argument getter.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // A null store fails at this point with the name viewModelStore, rather than somewhere
        // inside ViewModelLazy.
        k0_2.o(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
