/*
 * RxJava mapping that ignores its String input, which must be non-null, and returns the fonts the
 * manager reports as added.
 */
package zallerio;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import app.observer.ZalleRioManager;


public final class ZalleRioLookup implements Function {
    public static final ZalleRioLookup INSTANCE = new ZalleRioLookup();

    @Override
    public final Object apply(Object o) {
        Intrinsics.checkNotNullParameter((String) o, "it");
        return ZalleRioManager.getInstance().getAddedFonts();
    }
}
