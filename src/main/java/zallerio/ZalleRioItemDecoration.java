/*
 * Sets item spacing in a RecyclerView by position: the first item takes one offset, the last
 * another, and every other item a third. The selector bar uses it to give the two ends wider outer
 * margins than the gaps between neighbours.
 */
package zallerio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ZalleRioItemDecoration extends RecyclerView.ItemDecoration {
    public final Rect firstOffset;
    public final Rect lastOffset;
    public final Rect middleOffset;

    public ZalleRioItemDecoration(Rect firstOffset, Rect lastOffset, Rect middleOffset
    ) {
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
        this.middleOffset = middleOffset;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state
    ) {
        Rect offset;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With no adapter position (-1), the zero offsets the superclass just set are kept.
        if (position == -1) {
            return;
        }

        int itemCount = state.getItemCount();
        // Position 0 is tested first, so a lone item takes the first offset; with 5 items, 0 is
        // first, 4 is last and 1 to 3 are middle.
        if (position == 0) {
            offset = this.firstOffset;
        }
        else if (position == --itemCount) {
            offset = this.lastOffset;
        }
        else {
            offset = this.middleOffset;
        }

        outRect.set(offset);
    }
}
