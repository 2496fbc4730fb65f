package app.ui.observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.panda.R;

import app.bootstrap.AppContextProvider;

/** Shows a network error toast when the observed flag is true. */
public final class NetworkErrorObserver implements Observer {
    /**
     * Stateless, so one shared instance serves every observer registration.
     */
    public static final NetworkErrorObserver INSTANCE = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object o) {
        Boolean it = (Boolean) o;
        if (it) {
            // Uses the application context so the toast does not hold on to any activity.
            Toast.makeText(AppContextProvider.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }

}
