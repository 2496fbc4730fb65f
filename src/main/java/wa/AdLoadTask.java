package wa;

import android.app.Activity;

import adunit.AdUnit;

/**
 * One load of one ad unit, as LevelAdLoader starts it.
 */
public interface AdLoadTask {
    AdUnit getUnit();

    /**
     * Takes an Activity rather than any Context, supplied on each call.
     */
    void load(Activity activity);
}
