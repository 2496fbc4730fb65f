/*
 * Reads the keyboard sound volume from the settings service as the body of a coroutine and returns
 * it as a boxed Float. invoke creates a fresh instance and runs invokeSuspend with Unit
 * immediately, while create builds one without running it.
 */
package sound;

import app.utils.AppUtils;

import kotlin.Unit;

import td.SettingsService;

import ud.ServiceLocator;
import ud.ServiceType;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$getSoundVolume$2", f = "KeyboardSoundTryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundVolumeLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result the coroutine was resumed with, before any settings are read.
        kotlin.ResultKt.throwOnFailure(result);

        float volume;
        try {
            SettingsService settings = (SettingsService)
                    ServiceLocator.get(ServiceType.SERVICE_SETTING);
            volume = settings.getSoundVolume();
            // A stored -1, matched with approxEquals rather than exact float equality, is replaced
            // by 0.5.
            if (AppUtils.approxEquals(volume, -1.0f)) {
                volume = 0.5f;
            }
        } catch (Exception e) {
            e.printStackTrace();
            volume = 0.0f;
        }
        return new Float(volume);
    }

    public SoundVolumeLoader(Continuation<? super SoundVolumeLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)
                (Continuation) (new SoundVolumeLoader((Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SoundVolumeLoader((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
