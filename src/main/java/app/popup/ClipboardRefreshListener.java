/*
 * Listens for ClipboardManager2 changes and is registered by ClipboardPopup. On each change, if
 * the clipboard is enabled and the popup's panel view is still alive, it rebuilds the panel's list
 * from the manager, sorts it, notifies the adapter and refreshes the panel. The changed item
 * passed in is not read.
 */
package app.popup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.app.ClipBoardItem;

import clipboard.ClipboardManager2;
import panel.ClipboardPanelView;

import java.util.Collections;

public final class ClipboardRefreshListener implements ClipboardManager2.ClipboardChangeListener
{
	public final ClipboardPopup popup;

	@Override

	public final void onClipboardChanged(ClipBoardItem clipBoardItem)
	{
		ClipboardPopup clipboardPopup = popup;
		// If clipboard recording is disabled or the panel view is gone, the change is ignored.
		if (!ClipboardManager2.getInstance().isEnabled() || clipboardPopup.viewRef == null || clipboardPopup.viewRef.get() == null) {
			return;
		}
		ClipboardPanelView clipboardPanelView = clipboardPopup.viewRef.get();
        if (clipboardPanelView.items != null) {
			// The whole list is refilled from the manager rather than patched with the one item,
			// so it mirrors the manager's contents. The sort uses the items' natural ordering.
			clipboardPanelView.items.clear();
			clipboardPanelView.items.addAll(clipboardPanelView.clipboardManager.getItems());
			Collections.sort(clipboardPanelView.items);
		}
		RecyclerView.Adapter clipboardPanelAdapter = clipboardPanelView.adapter;
		if (clipboardPanelAdapter != null) {
            clipboardPanelAdapter.notifyDataSetChanged();
        }
        clipboardPanelView.refresh();
	}

	public ClipboardRefreshListener(ClipboardPopup clipboardPopup)
	{
        popup = clipboardPopup;
	}
}
