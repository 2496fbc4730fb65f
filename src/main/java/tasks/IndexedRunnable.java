package tasks;

import app.theme.home.ThemeHomeFragment2;

/**
 * The app's own posted task, made with a kind that picks the branch and the type target is cast to.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 7 does anything, and for it target must be a ThemeHomeFragment2. Other kinds
        // ignore target.
        switch (kind) {
            case 7:
                // the theme grid was scrolled to its end: load the next page
                ((ThemeHomeFragment2) target).getViewModel().loadMore();
                break;
            default:
                break;
        }
    }
}
