/*
 * Keyboard popup that shows the clipboard panel. createView inflates the layout and wraps it in a
 * ClipboardPanelView, which is held weakly. onShow registers the popup on EventBus and its
 * listener in ClipboardManager2's list, and opens a floating ClipboardPanel recorded in FlagStore;
 * onDestroy undoes all three. The list updates in two ways: a clipboard change reloads it through
 * ClipboardRefreshListener, and EventBus message type 38 empties it.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.panda.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import board.BoardType;
import clipboard.ClipboardManager2;
import clipboard.panel.ClipboardPanel;
import event.EventMsg;
import floating.FloatingPanel;
import overlay.PopupBase;
import panel.ClipboardPanelView;
import app.keyboard.FlagStore;

public final class ClipboardPopup extends PopupBase
{
	/**
	 * The weak reference keeps the popup from holding the panel view alive; each handler checks
	 * for null or a cleared reference before using it.
	 */
	public WeakReference<ClipboardPanelView> viewRef;
	/**
	 * Created once per popup in the instance initializer, so the same object is added in onShow
	 * and removed in onDestroy.
	 */
	public ClipboardRefreshListener clipboardListener;

	{
		clipboardListener = new ClipboardRefreshListener(this);
	}

	@Override

	public final View createView(Context context)
	{
		View viw = View.inflate(context, R.layout.popup_clipboard, null);
		ClipboardPanelView clipboardPanelView = new ClipboardPanelView(context, viw);
		this.viewRef = new WeakReference<>(clipboardPanelView);
		return viw;
	}

	@Override

	public final void onDestroy()
	{
		EventBus.getDefault().unregister(this);
		// The manager's listener list may be null, so both registration and removal are guarded.
		CopyOnWriteArrayList listeners = ClipboardManager2.getInstance().listeners;
		if (listeners != null) {
			listeners.remove(this.clipboardListener);
		}
        // The flag marks that a floating clipboard popup is open; it is set in onShow and cleared
        // here, hiding the floating clipboard bar it holds.
        if (FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR)) {
            ((FloatingPanel) FlagStore.open.get(BoardType.FLOAT_CLIPBOARD_CLEAR)).hide();
            FlagStore.remove(BoardType.FLOAT_CLIPBOARD_CLEAR);
        }
		// The superclass teardown runs only after the subscriptions and the floating panel are
		// released.
		super.onDestroy();
	}

	@Override

	public final void onShow(String string)
	{
		super.onShow(string);
		// EventBus throws if this popup is already registered, so each onShow must be paired with
		// an onDestroy. The @Subscribe method below is what makes registration valid.
		EventBus.getDefault().register(this);
		CopyOnWriteArrayList listeners = ClipboardManager2.getInstance().listeners;
		if (listeners != null) {
			listeners.add(this.clipboardListener);
		}
        // The check keeps a second floating panel from opening while one is still recorded in
        // FlagStore.
        if (!FlagStore.has(BoardType.FLOAT_CLIPBOARD_CLEAR)) {
            // the floating clipboard bar (count, clear, enable switch) over the keyboard
            ClipboardPanel panel = new ClipboardPanel();
            panel.show(FlagStore.container);
            // Stored under the flag key so that onDestroy can find this panel and hide it.
            FlagStore.put(BoardType.FLOAT_CLIPBOARD_CLEAR, panel);
        }
	}

	/**
	 * MAIN thread mode delivers the event on the main thread, so the view and adapter updates
	 * below run there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventMsg eventMsg)
	{
		// type 38 clears every clipboard item
		if (eventMsg == null || eventMsg.type != 38 || this.viewRef == null || this.viewRef.get() == null) {
			return;
		}
		ClipboardPanelView clipboardPanelView = this.viewRef.get();
		// The manager's stored items are cleared and refresh(false) is called only when there is
		// something to clear.
		if (clipboardPanelView.clipboardManager != null) {
			if (clipboardPanelView.clipboardManager.clipItems != null && !clipboardPanelView.clipboardManager.clipItems.isEmpty()) {
				clipboardPanelView.clipboardManager.clipItems.clear();
                clipboardPanelView.clipboardManager.refresh(false);
			}
		}
		// The panel's own list is cleared separately and the adapter is notified, so the grid
		// empties even if the manager's list was already empty.
		if (clipboardPanelView.items != null && !clipboardPanelView.items.isEmpty()) {
			clipboardPanelView.items.clear();
			RecyclerView.Adapter clipboardPanelAdapter = clipboardPanelView.adapter;
			if (clipboardPanelAdapter != null) {
                clipboardPanelAdapter.notifyDataSetChanged();
            }
		}
        // Runs whether or not anything was cleared.
        clipboardPanelView.refresh();
	}
}
