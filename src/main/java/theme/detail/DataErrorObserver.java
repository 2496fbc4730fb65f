/*
 * Shared, stateless observer of the data-error flag: a true value shows a short network-error
 * toast, false does nothing, and a null value fails the Kotlin null check and throws.
 */
package theme.detail;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.panda.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import app.bootstrap.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DataErrorObserver implements Observer {
    public static final DataErrorObserver INSTANCE = new DataErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i10 = ThemeContentActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue(bool, "dataError");
        if (bool.booleanValue()) {
            // Uses the app-wide context rather than an activity, so the toast needs no screen
            // reference.
            Toast.makeText(AppContextProvider.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
