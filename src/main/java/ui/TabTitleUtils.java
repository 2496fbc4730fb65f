package ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The custom view of a store pager tab: its title as text.
 */
public final class TabTitleUtils {
    private TabTitleUtils() {
    }

    public static View createTabTitle(Activity activity, String title) {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        return textView;
    }
}
