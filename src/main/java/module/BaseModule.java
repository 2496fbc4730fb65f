package module;

import android.view.View;
import android.view.ViewGroup;

import ce.Board;

/**
 * A board module: a board whose start and stop are resume and pause, ordered by getOrder.
 */
public abstract class BaseModule extends Board {
    public abstract View createView(ViewGroup parent);

    public abstract void onPause();

    public abstract void onResume();

    public abstract int getOrder();

    public abstract boolean isVisible();

    /**
     * Final, so subclasses hook in only through createView, isVisible, onResume and onPause, onto
     * which Board's lifecycle is mapped.
     */
    @Override
    public final View onCreateView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public final boolean isShowing() {
        return isVisible();
    }

    @Override
    public final void onStart() {
        onResume();
    }

    @Override
    public final void onStop() {
        onPause();
    }
}
