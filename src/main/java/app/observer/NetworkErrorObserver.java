/*
 * Shows a short network-error toast through the application context whenever the observed flag
 * emits true; false does nothing and null throws.
 */
package app.observer;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.ZalleRioContentActivity;

import app.bootstrap.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorObserver implements Observer {

    /**
     * Shared instance; it holds no state, so one object can observe any number of sources.
     */
    public static final NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        int defaultIndex = ZalleRioContentActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue((Object) (Boolean) obj, "dataError");
        if (((Boolean) obj).booleanValue()) {
            Toast.makeText(AppContextProvider.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
