/*
 * A list item that holds a single click callback, refused if null at construction and handed back
 * unchanged by its getter.
 */
package com.bralerix.data.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ApplySucceedItem implements Item {
    private final Function0<Unit> onClick;

    public ApplySucceedItem(Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }
}
