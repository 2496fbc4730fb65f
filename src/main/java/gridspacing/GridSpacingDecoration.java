package gridspacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link RecyclerView.ItemDecoration} that sets a given spacing around
 * every grid cell to create even padding around all items in a grid.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount = 5;
    public int spacingHorizontal;
    public boolean includeEdge;

    public GridSpacingDecoration(int spacingHorizontal) {
        this.spacingHorizontal = spacingHorizontal;
        includeEdge = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount is fixed at 5 and must match the layout manager's span count, or the columns
        // come out wrong.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Each cell gets left plus right equal to the spacing. With spacing 10 and 5 columns,
            // column 0 gets 10 and 2, and column 4 gets 2 and 10.
            outRect.left = spacingHorizontal - column * spacingHorizontal / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacingHorizontal / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            // The bottom spacing is added only when edges are included; no top spacing is ever
            // added.
            outRect.bottom = spacingHorizontal; // item bottom
        } else {
            // Without edges the outer sides get 0 and the inner gaps still add up to the spacing.
            outRect.left = column * spacingHorizontal / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacingHorizontal - (column + 1) * spacingHorizontal / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
        }
    }
}
