package sound;

import el.a0_2;

import lk.m_2;

import td.SettingsService;

import ud.ServiceLocator;
import ud.ServiceType;

import vk.p_2;

@qk.e(c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$setKeyboardSoundVolume$1", f = "KeyboardSoundTryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundVolumeSetter extends qk.h_2 implements p_2 {

    public final float volume;

    // Writes the captured volume to settings and returns the unit value. The volume is passed on
    // unchanged, with no range check here.
    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2.I(result);
        SettingsService settings = (SettingsService)
                ServiceLocator.get(ServiceType.SERVICE_SETTING);
        settings.setSoundVolume(volume);
        return m_2.a;
    }

    public SoundVolumeSetter(float f1, ok.d_2<? super SoundVolumeSetter> continuation) {
        super(2, (ok.d_2) continuation);
        volume = f1;
    }

    @Override
    public final ok.d_2<m_2> create(Object obj, ok.d_2<?> continuation) {
        return (ok.d_2<m_2>)
                (ok.d_2)
                        (new SoundVolumeSetter(volume, (ok.d_2) continuation));
    }

    // Unlike the loader, this goes through create so the copy keeps the captured volume. The unit
    // value is returned whatever invokeSuspend yields.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        SoundVolumeSetter setter =
                (SoundVolumeSetter) (Object) create((a0_2) scope, (ok.d_2) continuation);
        m_2 unit = m_2.a;
        setter.invokeSuspend(unit);
        return unit;
    }
}
