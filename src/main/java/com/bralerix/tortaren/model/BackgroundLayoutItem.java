package com.bralerix.tortaren.model;

/** One row of the background picker: 1 = background, 2 = group header, 3 = built-in entry. */
public class BackgroundLayoutItem {
    public final int type;
    public BackgroundGroup group;
    public Background background;

    /**
     * A header row carries a group and a null background; the other rows are the reverse.
     */
    public BackgroundLayoutItem(int type, BackgroundGroup group) {
        this.type = type;
        this.group = group;
    }

    public BackgroundLayoutItem(int type, Background background) {
        this.type = type;
        this.background = background;
    }
}
