/*
 * Span lookup that gives every grid position a span of one, whatever its index.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return 1;
    }
}
