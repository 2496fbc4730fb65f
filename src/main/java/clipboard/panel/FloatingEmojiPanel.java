/*
 * Floating panel that hosts a FloatingEmojiLayout, sized to the screen height and aligned to the
 * bottom of its parent. createView registers the panel with the default EventBus and onDestroy
 * unregisters it, so these two calls must come in pairs. Events of type 40 refresh the layout on
 * the main thread. Hiding clears the layout's showing flag, hides it and removes its children.
 * dismissPopupIfShowing also drops the layout reference, so isViewShown then reports false and
 * later events are ignored until createView runs again.
 */
package clipboard.panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bralerix.inputmethod.keyboard.emoji.floatingemoji.FloatingEmojiLayout;

import event.EventMsg;

import floating.FloatingPanel;

import app.keyboard.FlagStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FloatingEmojiPanel extends FloatingPanel {

    public FloatingEmojiLayout floatingLayout;

    @Override
    public boolean dismissPopupIfShowing() {
        boolean z = false;
        // Returns true only when a showing layout was torn down; the inner null check repeats the
        // outer one on a local copy.
        if (floatingLayout != null && floatingLayout.isShowing()) {
            FloatingEmojiLayout layout = floatingLayout;
            if (layout != null) {
                layout.showing.set(false);
                layout.setVisibility(View.GONE);
                layout.removeAllViews();
                floatingLayout = null;
            }
            z = true;
        }
        return z;
    }

    @Override
    public boolean isViewShown() {
        boolean z = false;
        if (floatingLayout != null && floatingLayout.isShowing()) z = true;
        return z;
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup root) {
        // Registration happens here rather than in the constructor, so events only arrive once a
        // view exists.
        EventBus.getDefault().register(this);
        floatingLayout = new FloatingEmojiLayout(root.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then replaced by the full
        // screen height.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) params;
        flp.height = FlagStore.getScreenHeight();
        // 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, which pins the layout to the bottom edge.
        flp.addRule(12);
        floatingLayout.setLayoutParams(params);
        floatingLayout.removeAllViews();
        return floatingLayout;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        FloatingEmojiLayout layout = floatingLayout;
        if (layout != null && layout.isShowing()) {
            layout.showing.set(false);
            layout.setVisibility(View.GONE);
            layout.removeAllViews();
        }
        // The field is cleared even when the layout was not showing, so later events find no
        // layout to refresh.
        floatingLayout = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg event) {
        // Only type 40 is acted on, and nothing happens when no layout is held.
        if (event.type == 40) {
            if (floatingLayout != null) {
                floatingLayout.refresh();
            }
        }
    }
}
