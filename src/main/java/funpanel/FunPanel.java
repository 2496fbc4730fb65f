/*
 * Runs a startup check once work submitted in the constructor completes. done reads the saved
 * emoji package setting and resets it to the default when the named package is not installed, then
 * posts a fixed series of EventBus messages. State shared with other code comes through
 * ServiceLocator, the suggestion manager and the default EventBus.
 */
package funpanel;

import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.kika.modulesystem.workman.WorkMan;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.bootstrap.AppContextProvider;
import app.util.PackageInstallUtil;
import event.EventMsg;
import events.EventTracker;
import locator.ServiceLocator;
import locator.ServiceType;
import service.EmojiService;
import settings.SettingsService;
import suggest.report.SuggestionManager;

/**
 * The keyboard's fun panel, created with the input view. It opens on emoji and, once created,
 * checks that the chosen emoji package is still installed.
 */
public final class FunPanel implements WorkMan.WorkSubmitCallback {
    public FunModel.FunType funType = FunModel.FunType.FUN_TYPE_EMOJI;

    public FunPanel() {
        // The submitted task only returns null; the real work is the callback, done, which
        // receives that null as obj.
        WorkMan.submit(() -> null, this);
    }

    @Override // com.kika.modulesystem.workman.WorkMan.WorkSubmitCallback
    public void done(Object obj) {
        FunPanel funPanel = this;
        Class cls = (Class) obj;
        Objects.requireNonNull(funPanel);
        SettingsService settingsService = (SettingsService) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
        String value = settingsService.getPackageSetting();
        // A null setting becomes "", which the next test's isEmpty check skips, so nothing is
        // reset.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // "default" and "system", in any letter case, are never reset. For example, a setting
        // naming an emoji package that was uninstalled is replaced by defaultPackageSetting, and
        // the emoji service is marked updated.
        if (!TextUtils.isEmpty(value) && !PackageInstallUtil.isInstalled(AppContextProvider.getInstance().getContext(), value) && !"default".equalsIgnoreCase(value) && !"system".equalsIgnoreCase(value)) {
            settingsService.setPackageSetting(settingsService.defaultPackageSetting);
            ((EmojiService) ServiceLocator.getService(ServiceType.SERVICE_EMOJI)).setUpdated(true);
        }
        // Event 5 is posted only when the suggestion strip reporter has reported.
        if (SuggestionManager.getInstance().stripReporter.reported) {
            EventTracker.sendEvent(5, null, EventBus.getDefault());
        }
        // funType starts as emoji and nothing in this class changes it, so event 43 is posted
        // unless other code changes funType before done runs.
        if (FunModel.FunType.FUN_TYPE_EMOJI == funPanel.funType) {
            EventTracker.sendEvent(43, null, EventBus.getDefault());
        }
        // Events 28 and then 27 are posted every time, in this order; a direct post and
        // EventTracker.sendEvent have the same effect.
        EventBus.getDefault().post(new EventMsg(28, null));
        EventTracker.sendEvent(27, null, EventBus.getDefault());
    }
}
