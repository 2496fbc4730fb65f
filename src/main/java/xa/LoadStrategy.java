package xa;

import java.util.List;

import adunit.AdUnit;

/**
 * Decides, while other units of a round are still loading, whether an ad that just arrived is
 * announced at once. This one always announces.
 */
public class LoadStrategy {
    /**
     * Nothing to clear here; each shouldContinue call stands alone.
     */
    public void reset() {
    }

    public boolean shouldContinue(AdUnit loaded, List<AdUnit> pending) {
        return true;
    }
}
