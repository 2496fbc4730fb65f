package androidx.camera.camera2.internal;

import android.content.Context;

import app.keyboard.board.BoardThemeModule;

/**
 * The app's own deferred task, made with a kind that picks the branch and the type target is cast to.
 */
public final class ThemePopupTask implements Runnable {
    public final Object target;
    public final Context context;
    public final String tag;
    public final int kind;

    public ThemePopupTask(Object target, Context context, String tag, int kind) {
        this.target = target;
        this.context = context;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 acts, and other kinds are ignored; kind 2 with a target that isn't a
        // BoardThemeModule throws ClassCastException.
        switch (kind) {
            case 2: {
                // the theme board opens its quick-theme popup once its view is laid out
                BoardThemeModule m = (BoardThemeModule) target;
                // Checked when the task runs, since the board may have been hidden or the popup
                // opened after posting.
                if (m.visible && !m.layoutState.isShowing()) {
                    m.layoutState.show(m.popContainer, tag);
                }
                break;
            }
            default:
                break;
        }
    }
}
