/*
 * Copies the unlocked type, and nothing else, from the source State into the receiver.
 */
package com.bralerix.data.model.wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class StateKt {
    public static final void set(State state, State source) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(source, "state");
        state.setUnlockedType(source.getUnlockedType());
    }
}
