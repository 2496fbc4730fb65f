package inputboard;

import ce.Board;

/**
 * The board that holds the keys; refresh lays it out again after a layout setting changed.
 */
public abstract class InputBoard extends Board {
    public void refresh() {
        // Before the board's view exists there is nothing to lay out.
        if (view != null) {
            view.requestLayout();
        }
    }
}
