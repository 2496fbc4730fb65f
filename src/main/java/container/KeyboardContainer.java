package container;

import android.content.Context;
import android.widget.RelativeLayout;

import com.android.inputmethod.latin.LatinIME;

/**
 * The keyboard area inside the input view; update places it again for the current layout
 * settings.
 */
public class KeyboardContainer extends RelativeLayout {
    public KeyboardContainer(Context context) {
        super(context);
    }

    public void update() {
        // When LatinIME.j is null, only the layout is requested again.
        if (LatinIME.j != null) {
            LatinIME.j.applyFloatMode();
        }
        requestLayout();
    }
}
