/*
 * Fills in the fragment's empty-state views when EmptyLayout creates its empty view. It finds the
 * title and button inside the given container, stores them on the fragment, and gives the button a
 * ClickHandler bound to that fragment. The show and hide callbacks do nothing.
 */
package app.foryou;

import android.view.View;
import android.widget.TextView;

import com.ikeyboard.theme.panda.R;
import com.bralerix.widget.EmptyLayout;

import app.keyboard.board.ClickHandler;

public final class EmptyStateListener implements EmptyLayout.EmptyLifeCycle {

    public final ForyouFragment fragment;

    public EmptyStateListener(ForyouFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onEmptyViewCreated(View container) {
        // ForyouFragment.showEmptyState writes its message into emptyTitle, so that message has
        // nowhere to go until this callback has run.
        this.fragment.emptyTitle = (TextView) container.findViewById(R.id.empty_title);
        this.fragment.emptyButton = (TextView) container.findViewById(R.id.empty_btn);
        ForyouFragment foryouFragment = this.fragment;
        View button = foryouFragment.emptyButton;
        if (button != null) {
            button.setOnClickListener(new ClickHandler(foryouFragment, 5));
        }

    }

    @Override
    public void onEmptyShow() {
    }

    @Override
    public void onEmptyHide() {
    }
}
