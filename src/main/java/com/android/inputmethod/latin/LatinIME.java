package com.android.inputmethod.latin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

import app.tensor.FloatModeChecker;
import floatlayout.FloatKeyboardManager;
import funpanel.FunPanel;
import floatlayout.FloatMarginHelper;
import app.keyboard.FlagStore;
import orientation.OrientationUtil;

/**
 * The app's keyboard: its input view is the container FlagStore shows the boards, panels and
 * popups in; the keyboard area floats by its saved margins while float mode is on.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME j;
    public InputRootView inputView;
    public FunPanel funPanel;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyFloatMode();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        j = this;
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
                new IntentFilter("action_refresh_keyboard"));
    }

    @Override
    public View onCreateInputView() {
        inputView = new InputRootView(this);
        FlagStore.keyboardView = new KeyboardView(this);
        inputView.floatKeyboardLayout.addView(FlagStore.keyboardView);
        FlagStore.container = inputView;
        applyFloatMode();
        funPanel = new FunPanel();
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        FloatKeyboardManager.getInstance().onInputChanged(info, restarting);
    }

    /**
     * Places the keyboard area: by the saved float margins in float mode, else at the bottom.
     */
    public void applyFloatMode() {
        if (inputView == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputView.floatKeyboardLayout.getLayoutParams();
        boolean floatMode = FloatModeChecker.isFloatModeEnabled();
        inputView.floatSizeIcon.setVisibility(floatMode ? View.VISIBLE : View.GONE);
        if (floatMode) {
            boolean portrait = OrientationUtil.isPortrait(this);
            params.leftMargin = FloatMarginHelper.getFloatMargin(this, true, portrait);
            params.bottomMargin = FloatMarginHelper.getFloatMargin(this, false, portrait);
        } else {
            params.leftMargin = 0;
            params.bottomMargin = 0;
        }
        inputView.floatKeyboardLayout.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        FlagStore.closeAll();
        FlagStore.container = null;
        if (j == this) {
            j = null;
        }
        super.onDestroy();
    }
}
