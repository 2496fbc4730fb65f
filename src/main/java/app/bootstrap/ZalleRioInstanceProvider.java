package app.bootstrap;

import com.bralerix.zallerio.ZalleRio;
import com.bralerix.modularization.Module;

/**
 * Supplies the real ZalleRio implementation to the modularization layer on demand.
 */
public final class ZalleRioInstanceProvider implements Module.GetInstanceCallback {

    public ZalleRioInstanceProvider() {
    }

    @Override
    public Object getInstance() {
        return ZalleRio.getRealInstance();
    }
}
