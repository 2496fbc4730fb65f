package app.exitdialog;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup giving position 2 the full row width and every other cell one span.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanSize;

    public GridSpanLookup(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public final int getSpanSize(int n) {
        // the ad inserted at position 2 fills a whole row
        if (n == 2) {
            return spanSize;
        }
        return 1;
    }
}
