/*
 * Shared LiveData observer that shows a short network-error toast through the application context
 * for each emitted true, so it needs no activity; false values are ignored.
 */
package tortaren;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.panda.R;

import app.bootstrap.AppContextProvider;

public final class ErrorToastObserver implements Observer {

    public static final ErrorToastObserver INSTANCE = new ErrorToastObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean dataError = (Boolean) obj;
        if (dataError) {
            Toast.makeText(AppContextProvider.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}
