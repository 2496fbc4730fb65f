package tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.panda.R;

/**
 * The custom view of a home tab: its title over a selection indicator (layout design_layout_tab).
 */
public final class TabTitleViews {
    private TabTitleViews() {}

    public static View createTabView(Context context, CharSequence content) {
        View view = LayoutInflater.from(context).inflate(R.layout.design_layout_tab, null);
        ((TextView) view.findViewById(android.R.id.text1)).setText(content);
        return view;
    }
}
