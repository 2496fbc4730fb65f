package sound;

import app.utils.AppUtils;

import lk.m_2;

import td.SettingsService;

import ud.ServiceLocator;
import ud.ServiceType;

import vk.p_2;

@qk.e(c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$getSoundVolume$2", f = "KeyboardSoundTryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SoundVolumeLoader extends qk.h_2 implements p_2 {

    // Runs once per launch and yields a boxed Float. A stored value of -1 is read as unset and
    // becomes 0.5; any exception while reading settings yields 0.0, so the caller always gets a
    // number.
    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2.I(result);

        float volume;
        try {
            SettingsService settings = (SettingsService)
                    ServiceLocator.get(ServiceType.SERVICE_SETTING);
            volume = settings.getSoundVolume();
            // Compared with a tolerance rather than ==, so a stored value close to -1 also counts
            // as unset.
            if (AppUtils.floatsNearlyEqual(volume, -1.0f)) {
                volume = 0.5f;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read gives silence (0.0) rather than the 0.5 used for an unset value.
            volume = 0.0f;
        }
        return new Float(volume);
    }

    public SoundVolumeLoader(ok.d_2<? super SoundVolumeLoader> continuation) {
        super(2, (ok.d_2) continuation);
    }

    @Override
    public final ok.d_2<m_2> create(Object obj, ok.d_2<?> continuation) {
        return (ok.d_2<m_2>)
                (ok.d_2) (new SoundVolumeLoader((ok.d_2) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SoundVolumeLoader((ok.d_2) continuation).invokeSuspend(m_2.a);
    }
}
