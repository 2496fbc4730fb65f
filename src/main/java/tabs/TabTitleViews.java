package tabs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The custom view of a home tab: its title. It is not an android.R.id.text1 view, which TabLayout
 * would fill with the tab's own (empty) text.
 */
public final class TabTitleViews {
    /**
     * Static helper only; it is never instantiated.
     */
    private TabTitleViews() {}

    /**
     * Returns a centred TextView holding content. It sets no colour or size; TabSelectionListener
     * does that.
     */
    public static View createTabView(Context context, CharSequence content) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(content);
        return view;
    }
}
