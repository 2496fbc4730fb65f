/*
 * Process-wide singleton that tracks whether the floating keyboard is on and keeps its layout on
 * screen. When the float mode changes, or a new editor arrives, onInputChanged clears the drag
 * bounds and offsets with resetState and clamps the bottom margin with updateLayoutPosition.
 * setFloatMode stores the mode for the current orientation and sends a local refresh broadcast.
 * FloatProgressState clears the busy flag when it hides a progress bar.
 */
package floatlayout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ikeyboard.theme.panda.R;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bootstrap.AppContextProvider;
import app.tensor.FloatModeChecker;
import keyboardview.KeyboardViewProvider;
import orientation.OrientationUtil;
import screen.ScreenMetrics;
import locator.ServiceLocator;
import locator.ServiceType;
import settings.SettingsService;
import app.util.PreferenceHelper;

public final class FloatKeyboardManager {

    /**
     * Last seen float mode as 0 or 1; it starts at 0, so the first call made with float mode on
     * counts as a change.
     */
    public int floatEnabled;
    public EditorInfo editorInfo;
    public volatile static FloatKeyboardManager instance;
    public FloatProgressState progressState;

    public AtomicBoolean busy = new AtomicBoolean(false);

    public void onInputChanged(EditorInfo newEditorInfo, boolean inputViewStarted) {
        boolean floatMode = FloatModeChecker.isFloatModeEnabled();
        boolean floatEnabledNow = floatMode;
        if (floatEnabled != (floatMode ? 1 : 0)) {
            floatEnabled = floatMode ? 1 : 0;
            resetState();

            if (FloatModeChecker.isFloatModeEnabled()) {
                updateLayoutPosition();
                sendRefreshBroadcast();
            }
        } else {
            // The editor counts as the same only while the input view has started and both infos
            // exist. actionLabel and hintText are compared by reference, so equal text held in
            // separate objects counts as different.
            boolean editInfoSame = false;
            if (inputViewStarted) {
                if (editorInfo != null && newEditorInfo != null) {
                    editInfoSame = editorInfo.actionId == newEditorInfo.actionId &&
                            editorInfo.actionLabel == newEditorInfo.actionLabel &&
                            editorInfo.fieldId == newEditorInfo.fieldId &&
                            editorInfo.hintText == newEditorInfo.hintText &&
                            editorInfo.inputType == newEditorInfo.inputType &&
                            editorInfo.imeOptions == newEditorInfo.imeOptions;
                }
            }
            if (editInfoSame) {
                return;
            }
            // editorInfo is stored only in float mode, so the comparison above uses the last
            // editor seen while floating.
            if (floatEnabledNow) {
                editorInfo = newEditorInfo;
                resetState();
                updateLayoutPosition();
            }
        }
    }

    public void updateLayoutPosition() {
        View floatKeyboardLayout = KeyboardViewProvider.getFloatKeyboardLayout();
        InputRootView inputRootView = KeyboardViewProvider.getInputRootView();
        if (floatKeyboardLayout == null || inputRootView == null) {
            return;
        }
        Context context = AppContextProvider.getInstance().getContext();
        if (context == null) {
            return;
        }
        RelativeLayout.LayoutParams floatKeyboardLayoutParams = (RelativeLayout.LayoutParams) floatKeyboardLayout.getLayoutParams();
        int statusBarHeight = FloatViewUtil.getStatusBarHeight();
        int realDisplayHeight = ScreenMetrics.getDisplayHeight(context);
        int keyboardLayoutHeight = KeyboardViewProvider.getKeyboardHeight();
        // Largest bottom margin that still fits the keyboard and touch area under the status bar:
        // display 2000, status bar 60, keyboard 700 and touch height 100 give 1140.
        int maxBottomMargin = realDisplayHeight - statusBarHeight
                - keyboardLayoutHeight - getInstance().getTouchHeight();
        boolean isPortrait = OrientationUtil.isPortrait(context);
        int bottomMargin = FloatMarginHelper.getFloatMargin(context, false, isPortrait);
        // A saved margin of 1300 would be cut to 1140 and saved back; when maxBottomMargin is 0 or
        // less, the margin is left as is.
        if (bottomMargin > maxBottomMargin && maxBottomMargin > 0) {
            floatKeyboardLayoutParams.bottomMargin = maxBottomMargin;
            FloatMarginHelper.saveFloatMargin(false, isPortrait, maxBottomMargin);
        }
        floatKeyboardLayout.setLayoutParams(floatKeyboardLayoutParams);
    }


    public void resetState() {
        // The bounds and the cached status bar height are static, so clearing them affects every
        // FloatProgressState, and a zero height makes FloatViewUtil query it again. Nothing is
        // cleared while progressState is null.
        if (progressState != null) {
            FloatProgressState.leftBound = 0;
            FloatProgressState.rightBound = 0;
            FloatProgressState.topBound = 0;
            FloatProgressState.bottomBound = 0;
            FloatViewUtil.statusBarHeight = 0;
            progressState.offsetX = 0;
            progressState.offsetY = 0;
        }
    }

    private static final String PREF_FLOAT_KEYBOARD_MODE_PORT = "pref_float_keyboard_mode_port";
    private static final String PREF_FLOAT_KEYBOARD_MODE_LAND = "pref_float_keyboard_mode_land";

    /**
     * Portrait and landscape keep separate settings and preference keys; only the current
     * orientation's pair is written before the refresh.
     */
    public void setFloatMode(boolean floatKeyboard) {
        SettingsService settingsService = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        boolean isPortrait = OrientationUtil.isPortrait(AppContextProvider.getInstance().getContext());
        if (isPortrait) {
            settingsService.portraitFloatMode = floatKeyboard ? 1 : 0;
            PreferenceHelper.putBoolean(PREF_FLOAT_KEYBOARD_MODE_PORT, floatKeyboard);
        } else {
            settingsService.landscapeFloatMode = floatKeyboard ? 1 : 0;
            PreferenceHelper.putBoolean(PREF_FLOAT_KEYBOARD_MODE_LAND, floatKeyboard);
        }
        sendRefreshBroadcast();
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the finished instance once
     * it is assigned.
     */
    public static FloatKeyboardManager getInstance() {
        if (instance == null) {
            synchronized (FloatKeyboardManager.class) {
                if (instance == null) {
                    instance = new FloatKeyboardManager();
                }
            }
        }
        return instance;
    }

    /*Height of the touch area; also the smallest bottom margin of the float keyboard*/
    public int getTouchHeight() {
        // getDimension returns pixels as a float; the cast drops the fraction.
        return (int) AppContextProvider.getInstance().getContext().getResources().getDimension(R.dimen.float_mode_touch_height);
    }

    public void sendRefreshBroadcast() {
        LocalBroadcastManager
                .getInstance(AppContextProvider.getInstance().getContext())
                .sendBroadcast(new Intent("action_refresh_keyboard"));
    }

    public void setBusy(boolean value) {
        // Recreated if the public field was set to null, so set never runs on a null flag.
        if (busy == null) {
            busy = new AtomicBoolean(false);
        }
        busy.set(value);
    }
}
