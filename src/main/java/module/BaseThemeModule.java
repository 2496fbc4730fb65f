package module;

/**
 * A board module that keeps its view across shows: it takes each new intent and is ordered first.
 */
public abstract class BaseThemeModule extends BaseModule {
    /**
     * Resume does nothing by default, because the view kept across shows needs no rebuild.
     */
    @Override
    public void onResume() {
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
