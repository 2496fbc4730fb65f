/*
 * Hands the modularization layer the real Sound implementation whenever Module asks for an
 * instance.
 */
package app.bootstrap;

import com.bralerix.modularization.Module;
import com.bralerix.sound.Sound;

public final class SoundInstanceProvider implements Module.GetInstanceCallback {

    public SoundInstanceProvider() {
    }

    @Override
    public Object getInstance() {
        return Sound.getRealInstance();
    }
}
