package com.bralerix.data.model.wallpaper;

import g7.k0_2;

public final class StateKt {
    public static final void set(State state, State source) {
        k0_2.p(state, "<this>");
        k0_2.p(source, "state");
        // Only the unlocked type is copied; no other field of source is touched.
        state.setUnlockedType(source.getUnlockedType());
    }
}
