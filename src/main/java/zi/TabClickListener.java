package zi;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function1;

/**
 * A store tab's click: selects the tab and hands it to onClick.
 */
public final class TabClickListener implements View.OnClickListener {
    public final TabLayout.Tab tab;
    public final Function1<TabLayout.Tab, ?> onClick;

    public TabClickListener(TabLayout.Tab tab, Function1<TabLayout.Tab, ?> onClick) {
        this.tab = tab;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        // Selects first, so onClick sees the tab as already selected.
        tab.select();
        onClick.invoke(tab);
    }
}
