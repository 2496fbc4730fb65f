/*
 * Configures a given BubbleLayout from public fields and swaps a content view into it. show reads
 * every field at call time, so the fields must be set before show is called. dismiss empties and
 * hides the layout, and isShowing treats the tip as shown only when the layout has a child and is
 * visible.
 */
package tip;

import android.view.View;

import com.bralerix.widget.bubble.BubbleLayout;

/**
 * A tip shown in a bubble layout, its arrow under the anchor view; a tap on the bubble dismisses
 * it (taps outside pass through unless outsideTouchable).
 */
public final class BubbleTipPopup {
    public final BubbleLayout bubbleLayout;
    public final View contentView;
    public boolean outsideTouchable = true;
    public View anchorView;
    public int arrowWidth;
    public int arrowHeight;
    public int cornerRadius;
    public int backgroundColor;
    public int paddingHorizontal;
    public int paddingVertical;

    public BubbleTipPopup(BubbleLayout bubbleLayout, View contentView) {
        this.bubbleLayout = bubbleLayout;
        this.contentView = contentView;
    }

    public void show() {
        BubbleLayout bubble = bubbleLayout;
        bubble.arrowWidth = arrowWidth;
        bubble.arrowHeight = arrowHeight;
        bubble.cornerRadius = cornerRadius;
        bubble.paint.setColor(backgroundColor);
        // The top padding includes arrowHeight so the content sits below the arrow; 8 px of
        // padding and a 10 px arrow give 18 px at the top and 8 px at the bottom.
        bubble.setPadding(paddingHorizontal, paddingVertical + arrowHeight, paddingHorizontal, paddingVertical);
        if (anchorView != null) {
            // getLeft is relative to the anchor's parent, so this centres the arrow in that
            // parent's coordinates; left 100 and width 40 give 120.
            bubble.arrowX = anchorView.getLeft() + anchorView.getWidth() / 2f;
        }
        // Removing old children first keeps a repeated show from stacking content views.
        bubble.removeAllViews();
        bubble.addView(contentView);
        bubble.setVisibility(View.VISIBLE);
        bubble.setOnClickListener(v -> dismiss());
        if (outsideTouchable) {
            ((View) bubble.getParent()).setOnClickListener(v -> dismiss());
        }
    }

    public void dismiss() {
        bubbleLayout.removeAllViews();
        bubbleLayout.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return bubbleLayout.getChildCount() > 0 && bubbleLayout.getVisibility() == View.VISIBLE;
    }
}
