package app.foryou;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ForYouAdapter;

/**
 * Maps view types to span widths for a grid of two columns.
 */
public final class ForyouSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final ForyouFragment fragment;

    public ForyouSpanLookup(ForyouFragment fragment) {
        this.fragment = fragment;
    }


    // Items of view type 1 take one column, everything else spans the full row
    @Override
    public final int getSpanSize(int position) {
        ForYouAdapter forYouAdapter = this.fragment.adapter;
        Integer type = forYouAdapter != null ? forYouAdapter.getItemViewType(position) : null;
        // Example: view type 1 gives 1 of 2 spans, so two thumbnails share a row. Any other type,
        // or a missing adapter, gives 2 spans and fills the row.
        return (type != null && type.intValue() == 1) ? 1 : 2;
    }
}
