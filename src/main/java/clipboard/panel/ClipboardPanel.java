/*
 * Floating panel over the keyboard that shows the clipboard item count, a clear button, an enable
 * switch and one-time tips. createView inflates the layout, tints the icons with the theme's
 * suggested color, and uses two preference flags to pick a tip. It then binds to the shared
 * ClipboardManager2, installs a callback on it, and shows the enable guide when the clipboard is
 * off. ClipboardClickListener and ClipboardSwitchCheckListener read and change the public view
 * fields and tipPending, so createView must run before them or before showGuide. onDetachListener
 * clears the manager callback again.
 */
package clipboard.panel;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.bootstrap.AppContextProvider;
import app.permission.ThemeManager;
import app.util.PreferenceHelper;

import app.callbacks.MultiTypeCallback;

import clipboard.ClipboardManager2;

import com.google.android.exoplayer2.ui.ClipboardClearListener;
import com.google.android.exoplayer2.ui.KindClickListener;
import com.ikeyboard.theme.panda.R;
import com.bralerix.widget.bubble.BubbleLayout;

import util.DisplayUtils;

import floating.FloatingPanel;

import app.keyboard.FlagStore;

import tip.BubbleTipPopup;

public final class ClipboardPanel extends FloatingPanel {

    public ClipboardManager2 clipboardManager;
    public ImageView clearIcon;
    public TextView countText;
    public CheckBox switchCheckBox;
    public BubbleLayout bubbleLayout;
    public PopupWindow popupWindow;
    /**
     * Null until showGuide first inflates the stub; after that the same view is reused by toggling
     * its visibility.
     */
    public View guideView = null;
    public View rootView;
    public View tipView;
    /**
     * True while the switch bubble still has to be shown; showSwitchTip clears it and the
     * persisted flag.
     */
    public boolean tipPending = false;

    /**
     * Clears the pending flag and writes "clipboard_switch_tip" as false, so the bubble appears
     * once across sessions. It is anchored to the switch checkbox, with sizes given in dp so they
     * stay the same on any screen density.
     */
    public static void showSwitchTip(ClipboardPanel panel) {
        panel.tipPending = false;
        Context context = AppContextProvider.getInstance().getContext();
        View tipView = View.inflate(context, R.layout.layout_clipboard_switch_tip, null);
        BubbleLayout bubbleLayout = panel.bubbleLayout;
        BubbleTipPopup myPopup = new BubbleTipPopup(bubbleLayout, tipView);
        myPopup.outsideTouchable = false;
        myPopup.anchorView = panel.switchCheckBox;
        myPopup.arrowWidth = 20;
        myPopup.arrowHeight = 12;
        myPopup.cornerRadius = DisplayUtils.dpToPx(context, 4.0f);
        myPopup.backgroundColor = ContextCompat.getColor(context, R.color.clipboard_switch_tip_bg);
        myPopup.paddingHorizontal = DisplayUtils.dpToPx(context, 5.0f);
        myPopup.paddingVertical = DisplayUtils.dpToPx(context, 4.0f);
        myPopup.show();
        PreferenceHelper.putBoolean("clipboard_switch_tip", false);
    }

    @NonNull
    @Override
    public View createView(@NonNull ViewGroup root) {
        rootView = View.inflate(root.getContext(), R.layout.layout_float_clipboard_clear, null);
        clearIcon = rootView.findViewById(R.id.iv_float_clipboard_clear);
        ImageView switchIcon = rootView.findViewById(R.id.iv_switch_clipboard_enable);
        countText = rootView.findViewById(R.id.tv_float_clipboard_count);
        bubbleLayout = rootView.findViewById(R.id.bubble_container);
        switchCheckBox = rootView.findViewById(R.id.switch_clipboard_enable);

        int color = ThemeManager.instance.getColorOrDefault("colorSuggested", 0);
        clearIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        switchIcon.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        countText.setTextColor(color);

        // On first run "is_show_clipboard_tip" defaults to false, so the inline tip shows now and
        // the switch bubble waits until that tip is tapped. On later runs the bubble is posted
        // directly if it is still pending. For example, a fresh install shows the inline tip first
        // and the bubble after one tap.
        boolean showClipboardTip = PreferenceHelper.getBoolean("is_show_clipboard_tip", false);
        tipPending = PreferenceHelper.getBoolean("clipboard_switch_tip", true);

        if (!showClipboardTip) {
            PreferenceHelper.putBoolean("is_show_clipboard_tip", true);
            // tipView is only assigned here, the same place that attaches the mode 0 listener that
            // reads it.
            tipView = rootView.findViewById(R.id.ll_clipboard_tip);
            tipView.setVisibility(View.VISIBLE);
            tipView.setOnClickListener(new ClipboardClickListener(this, 0));
        } else if (tipPending) {
            rootView.post(() -> showSwitchTip(this));
        }

        clipboardManager = ClipboardManager2.getInstance();
        // The count starts from the current item list before the callback is attached, so the
        // label is correct before any change arrives.
        updateCount(clipboardManager.getItems().size());
        // The shared manager holds this callback, which refers back to the panel, until
        // onDetachListener sets the callback to null.
        clipboardManager.callback = new MultiTypeCallback(this, 10);
        boolean enabled = clipboardManager.isEnabled();
        switchCheckBox.setChecked(enabled);
        switchCheckBox.setOnCheckedChangeListener(new ClipboardSwitchCheckListener(this));
        // When the clipboard is off, the guide overlay covers the panel and the clear icon is
        // disabled and dimmed.
        if (!enabled) showGuide();
        return rootView;
    }

    @Override
    public boolean isViewShown() {
        return rootView.isShown();
    }

    /**
     * Returns true only when a popup was showing and has now been dismissed, so the caller can
     * treat the event as handled.
     */
    @Override
    public boolean dismissPopupIfShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
            return true;
        }
        return false;
    }

    @Override
    public void onDetachListener() {
        if (clipboardManager != null) {
            clipboardManager.callback = null;
        }
    }

    @Override
    public void onDestroy() {
        dismissPopup();
    }

    /**
     * Exceptions from dismiss are caught and ignored; the field is cleared only when dismiss
     * returns normally.
     */
    public void dismissPopup() {
        try {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps the clear icon in step with the count. For example, 0 gives alpha 0.5 and no click
     * listener, so taps do nothing, while 3 gives full alpha and a ClipboardClearListener. The
     * null checks let it run before createView has found the views.
     */
    public void updateCount(int count) {
        boolean hasItems = count > 0;
        if (clearIcon != null) {
            clearIcon.setAlpha(hasItems ? 1.0F : 0.5F);
            clearIcon.setOnClickListener(hasItems ? new ClipboardClearListener(this, 1) : null);
        }
        if (countText != null) {
            countText.setText(countText.getResources().getString(R.string.clipboard_count, count));
        }
    }

    /**
     * Disables and dims the clear icon, then shows the guide, inflating it from the ViewStub only
     * on the first call.
     */
    public void showGuide() {
        clearIcon.setEnabled(false);
        clearIcon.setAlpha(0.5F);
        if (guideView != null) {
            guideView.setVisibility(View.VISIBLE);
        } else {
            Context context = AppContextProvider.getInstance().getContext();
            ViewStub viewStub = rootView.findViewById(R.id.view_stub_resource_download_size);
            guideView = viewStub.inflate();
            guideView.setOnClickListener(BoardLayoutClickListener.NOOP);
            View container = guideView.findViewById(R.id.cl_clipboard_switch_guide);
            View btnTurnOn = guideView.findViewById(R.id.tv_guide_turn_on);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
            // Sizes the guide to the screen width and to the screen height minus the suggestion
            // strip height; for example, a height of 1920 with a 120 px strip gives 1800 px.
            lp.width = FlagStore.getScreenWidth();
            lp.height = FlagStore.getScreenHeight() - context.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
            container.setLayoutParams(lp);
            btnTurnOn.setOnClickListener(new KindClickListener(this, 3));
        }
    }
}
