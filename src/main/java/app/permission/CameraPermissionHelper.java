/*
 * Decides whether to show the camera permission popup and, when every check passes, records the
 * attempt and shows it. requestCameraPermission checks, in order, the API level, a resumed current
 * activity, the remote flag "t_k", whether camera access is already granted, a remote cap on
 * attempts and a remote cool-down. It then stores the new count and time before tracking the event
 * and showing PermissionPopup. getCameraRequestCount reads the same counter that
 * requestCameraPermission raises.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.ikeyboard.theme.panda.R;
import com.bralerix.event.app.TransparentKeyboardPermissionEventReporter;

import app.util.PreferenceHelper;

import events.EventTracker;

import lifecycle.ActivityHolder;

import common.EventData;

import popup.PermissionPopup;
import popup.PopupManager;

import config.AppInjector;

import device.PermissionUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class CameraPermissionHelper {
    public static boolean isTransparentKeyboardEnabled() {
        // Only the exact string "1" enables it; a missing key falls back to "0".
        return "1".equals(AppInjector.Holder.remoteConfig.getString("t_k", "0"));
    }

    public static void requestCameraPermission(Context context) {
        // Runtime permissions exist only from API 23, so below that there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        ActivityState state = ActivityHolder.instance.currentState;
        if (state == null || !state.isResumed()) {
            return;
        }
        if (!isTransparentKeyboardEnabled()) {
            return;
        }
        if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)) {
            return;
        }
        int cameraRequestCount = getCameraRequestCount();
        // With the default cap of 2, the popup can appear at most twice; a third call sees a count
        // of 2 and stops here.
        if (cameraRequestCount >= AppInjector.Holder.remoteConfig.getInt("t_k_p_p_c", 2)) {
            return;
        }
        long lastRequestTime = PreferenceHelper.getLong("t_k_p_r_t", 0L);
        // The 3600_000L factor widens the hour value to long, so the default 24 gives 86,400,000
        // ms without int overflow; a stored time of 0 lets the first call through under any
        // ordinary window.
        if (System.currentTimeMillis() - lastRequestTime
                < AppInjector.Holder.remoteConfig.getInt("t_k_p_p_p", 24) * 3600_000L) {
            return;
        }
        // Count and time are saved before the popup is shown, so an attempt counts even if the
        // popup is then dismissed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("t_k_p_r_c", cameraRequestCount + 1);
        map.put("t_k_p_r_t", System.currentTimeMillis());
        PreferenceHelper.putAll(map);

        EventTracker.track(41, null, EventBus.getDefault());

        String[] permissions = new String[]{Manifest.permission.CAMERA};
        String contentText = context.getString(R.string.request_camera_permission_content);
        String title = context.getString(R.string.request_camera_permission_title);
        TransparentKeyboardPermissionEventReporter reporter = new TransparentKeyboardPermissionEventReporter();
        // Slots 0 to 3 carry the permission array, content text, title and reporter that
        // PermissionPopup receives.
        EventData eventData = new EventData(1);
        eventData.set(0, permissions);
        eventData.set(1, contentText);
        eventData.set(2, title);
        eventData.set(3, reporter);
        PopupManager.getInstance().show(PermissionPopup.class, eventData);
    }

    public static int getCameraRequestCount() {
        return PreferenceHelper.getInt("t_k_p_r_c", 0);
    }

    public static void setGuideShown(boolean shown) {
        PreferenceHelper.putString("t_k_p_g", shown ? "1" : "0");
    }
}
