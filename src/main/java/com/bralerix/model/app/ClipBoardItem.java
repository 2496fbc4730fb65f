/*
 * Holds a clipped text with its time stamp.
 */
package com.bralerix.model.app;

/**
 * One clipboard entry; entries sort newest first.
 */
public class ClipBoardItem implements Comparable<ClipBoardItem> {
    public String text;
    public long time;

    public ClipBoardItem(String text, long time) {
        this.text = text;
        this.time = time;
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        // The arguments are swapped so the larger time sorts first; Long.compare avoids the
        // overflow a subtraction could hit.
        return Long.compare(other.time, time);
    }
}
