/*
 * Links an EmptyLayout's lifecycle to HotThemeFragment. When the empty view is created, it stores
 * that view's title and button in the fragment's public fields and puts a KindClickListener on the
 * button. The show and hide callbacks do nothing.
 */
package app.theme.hot;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.KindClickListener;
import com.ikeyboard.theme.panda.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLifecycleListener implements EmptyLayout.EmptyLifeCycle {
    public final HotThemeFragment fragment;

    @Override
    public final void onEmptyViewCreated(View container) {
        // HotThemeFragment.showError writes its message into the title stored here; if it is null,
        // the message is not shown.
        this.fragment.emptyTitle = (TextView) container.findViewById(R.id.empty_title);
        this.fragment.emptyButton = (TextView) container.findViewById(R.id.empty_btn);
        HotThemeFragment target = this.fragment;
        View button = target.emptyButton;
        // findViewById returns null when the empty view has no empty_btn, so the click listener is
        // attached only if the button exists.
        if (button != null) {
            button.setOnClickListener(new KindClickListener(target, 11));
        }

    }

    public EmptyLifecycleListener(HotThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEmptyShow() {

    }

    @Override
    public final void onEmptyHide() {

    }

}
