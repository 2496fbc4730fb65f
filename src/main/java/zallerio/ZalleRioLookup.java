package zallerio;

import g7.Intrinsics;

import app.observer.ZalleRioManager;

import tj.Mapper;

/**
 * Ignores the input string and returns the fonts the manager lists as added.
 */
public final class ZalleRioLookup implements Mapper {
    public static final ZalleRioLookup INSTANCE = new ZalleRioLookup();

    @Override
    public final Object apply(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        return ZalleRioManager.getInstance().getAddedFonts();
    }
}
