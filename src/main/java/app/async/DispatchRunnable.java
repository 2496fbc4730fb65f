/*
 * Runs one of four unrelated deferred jobs, chosen by kind, and casts its three untyped arguments
 * to the types that job expects, so one Runnable class serves several call sites. Kind 0 records a
 * one-time install event per application id in shared preferences. Kinds 1 and 2 forward a format
 * change to a playback listener or a media-source listener. Any other kind unpacks a downloaded
 * button-effect archive and reports the item to a callback. Callers must pass arguments in the
 * order and types the chosen kind casts to, or run throws ClassCastException.
 */
package app.async;

import android.content.Context;
import android.content.SharedPreferences;

import playback.PlaybackListener;

import decoder.DecoderEvaluation;

import com.bralerix.tortaren.model.ButtonEffectItem;

import runtime.Intrinsics;

import java.io.File;
import java.util.Objects;

import collection.EmptyList;

import platform.PlatformUtil;

import mediasource.LoadData;
import mediasource.MediaSourceListener;

import media.FormatInfo;

import zip.ZipUtils;

import files.FileUtils;
import shield.CrashShield;

import tortaren.ButtonEffectManager;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 are explicit, and every other value falls through to
     * the archive-unpacking branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // sends the install ping once per application id
                    Context context = (Context) firstArg;
                    String sharedPreferencesName = (String) secondArg;
                    String applicationId = (String) thirdArg;
                    // If CrashShield has flagged LimitedDataChecker, the whole job ends here
                    // without reading or writing preferences.
                    if (CrashShield.isObjectCrashing(LimitedDataChecker.class)) {
                        return;
                    }
                    try {
                        Intrinsics.checkNotNullParameter(context, "$context");
                        // Mode 0 is the platform's private mode, so the file is visible only to
                        // this app.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferencesName, 0);
                        // The key is the application id followed by a fixed suffix, so id 123
                        // gives "123pingForOnDevice" and each id is tracked separately within the
                        // same preferences file.
                        String pingKey = Intrinsics.stringPlus(applicationId, "pingForOnDevice");
                        long lastPingTime = sharedPreferences.getLong(pingKey, 0);
                        // A stored 0, which is also the default for a missing key, means no ping
                        // has been recorded yet; any stored timestamp makes later runs do nothing.
                        if (lastPingTime == 0) {
                            AppEventsLogger logger = AppEventsLogger.INSTANCE;
                            if (!CrashShield.isObjectCrashing(AppEventsLogger.class)) {
                                try {
                                    Intrinsics.checkNotNullParameter(applicationId, "applicationId");
                                    logger.sendEvents(AppEventsLogger.AppEventType.MOBILE_APP_INSTALL, applicationId, EmptyList.INSTANCE);
                                } catch (Throwable th) {
                                    CrashShield.handleThrowable(th, AppEventsLogger.class);
                                }
                            }
                            // The current time is stored after the send block even if the send
                            // ran, was skipped by CrashShield or threw, so the event is not
                            // attempted again for this id; apply writes asynchronously.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Throwable th2) {
                        CrashShield.handleThrowable(th2, LimitedDataChecker.class);
                    }
                    return;
            }
            case 1: { // notifies the listener of the changed format
                    final PlaybackListener.EventDispatcher outerThis = (PlaybackListener.EventDispatcher) firstArg;
                    final FormatInfo request = (FormatInfo) secondArg;
                    final DecoderEvaluation exception = (DecoderEvaluation) thirdArg;
                    PlaybackListener listener = outerThis.listener;
                    int sdkInt = PlatformUtil.SDK_INT;
                    // The listener is called twice in a fixed order: first the no-argument
                    // onInputFormatChanged, then the overload with the new format and the decoder
                    // evaluation.
                    listener.onInputFormatChanged();
                    outerThis.listener.onInputFormatChanged(request, exception);
                    return;
            }
            case 2: {
                    MediaSourceListener.EventDispatcher arg = (MediaSourceListener.EventDispatcher) firstArg;
                    MediaSourceListener outerThis = (MediaSourceListener) secondArg;
                    LoadData t = (LoadData) thirdArg;
                    // The dispatcher supplies the window index and period id, while the listener
                    // that receives them comes separately in secondArg.
                    outerThis.onFormatChanged(arg.windowIndex, arg.periodId, t);
                    return;
            }
            default: { // unpacks the downloaded effect archive next to it
                    ButtonEffectManager instance = (ButtonEffectManager) firstArg;
                    ButtonEffectItem item = (ButtonEffectItem) secondArg;
                    // This must actually be an UnzipCallback; otherwise the cast before onUnzipped
                    // throws ClassCastException, the catch swallows it, and the unpacked item is
                    // never reported.
                    ButtonEffectManager.EffectItemCallback callback = (ButtonEffectManager.EffectItemCallback) thirdArg;
                    Objects.requireNonNull(instance);
                    try {
                        // For example, item id 42 gives the archive "42.zip" from getEffectFile
                        // and a target directory named "42" beside it.
                        File zipFile = instance.getEffectFile(item.getId() + ".zip");
                        File zipDir = new File(zipFile.getParentFile(), String.valueOf(item.getId()));
                        // An earlier unpack is deleted first so that files from an older archive
                        // do not stay mixed with the new contents.
                        if (zipDir.exists()) {
                            FileUtils.delete(zipDir);
                        }
                        zipDir.mkdir();
                        ZipUtils.unzip(zipFile, zipDir.getAbsolutePath());
                        // The archive is removed only after unzip returns; if unzip throws, the
                        // catch leaves the archive in place and the callback is not called.
                        if (zipFile.exists()) {
                            FileUtils.delete(zipFile);
                        }
                        ((ButtonEffectManager.UnzipCallback) callback).onUnzipped(item);
                    } catch (Exception ignored) {
                    }
                    return;
            }
        }
    }

    /**
     * Stores the job selector and its three arguments unchanged; nothing is checked until run
     * casts them.
     */
    public DispatchRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
