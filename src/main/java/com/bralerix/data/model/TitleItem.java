/*
 * A list title row holding a text and a dark flag; the second constructor sets the flag to false
 * when the mask marks it as omitted.
 */
package com.bralerix.data.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TitleItem implements Item {
    private final boolean dark;

    private final String title;

    public final boolean getDark() {
        return this.dark;
    }

    public final String getTitle() {
        return this.title;
    }

    public TitleItem(String title, boolean dark) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.dark = dark;
    }

    // Default-argument constructor: bit 2 of the mask means "dark" was omitted
    public TitleItem(String title, boolean dark, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 gives false whatever dark holds, while mask 0 keeps the value that
        // was passed.
        this(title, (mask & 2) != 0 ? false : dark);
    }
}
