/*
 * Writes a volume to the settings service as the body of a coroutine and returns Unit. The volume
 * is fixed at construction and carried into each copy that create makes. invoke makes such a copy
 * through create and runs it with Unit, and since nothing is caught, a failure in setSoundVolume
 * reaches the caller.
 */
package sound;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import td.SettingsService;

import ud.ServiceLocator;
import ud.ServiceType;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$setKeyboardSoundVolume$1", f = "KeyboardSoundTryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundVolumeSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    // Passed to setSoundVolume unchanged, with no range check.
    public final float volume;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        SettingsService settings = (SettingsService)
                ServiceLocator.get(ServiceType.SERVICE_SETTING);
        settings.setSoundVolume(volume);
        return Unit.INSTANCE;
    }

    public SoundVolumeSetter(float f1, Continuation<? super SoundVolumeSetter> continuation) {
        super(2, (Continuation) continuation);
        volume = f1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)
                (Continuation)
                        (new SoundVolumeSetter(volume, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SoundVolumeSetter setter =
                (SoundVolumeSetter) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }
}
