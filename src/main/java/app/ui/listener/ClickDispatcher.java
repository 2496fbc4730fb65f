/*
 * Click listener that does one of two jobs, picked by type. With type 0, receiver must be a
 * DesignerActivity.TagObserver and argument a tag String: the tag goes to the observer's outer
 * activity and its tagPopup is dismissed. Any other type expects a MenuPopup and an ActionItem; a
 * mismatched pair throws ClassCastException on click.
 */
package app.ui.listener;

import android.view.View;

import board.BoardType;
import app.keyboard.FlagStore;
import app.view.MenuPopup;

import com.bralerix.menu.model.ActionItem;
import com.bralerix.ui.DesignerActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public ClickDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DesignerActivity.TagObserver observer = (DesignerActivity.TagObserver) this.receiver;
                String str = (String) this.argument;
                observer.outer.onTagSelected(str);
                observer.outer.tagPopup.dismiss();
                return;
            default:
                MenuPopup menuPopup = (MenuPopup) this.receiver;
                ActionItem actionItem = (ActionItem) this.argument;
                // The popup's service window is hidden and BOARD_MENU is marked in FlagStore
                // before the item's own onClick runs; afterActionClick comes last.
                menuPopup.service.hideWindow();
                FlagStore.mark(BoardType.BOARD_MENU);
                actionItem.onClick();
                menuPopup.afterActionClick();
                return;
        }
    }
}
