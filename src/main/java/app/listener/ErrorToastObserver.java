/*
 * An Observer shared through two static instances: mode 0 shows a short network error toast, using
 * the application context from AppContextProvider, whenever a true value arrives, and any other
 * mode ignores its value.
 */
package app.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.bootstrap.AppContextProvider;

import com.ikeyboard.theme.panda.R;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastObserver implements Observer {

    public final int mode;

    public ErrorToastObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean dataError = (Boolean) obj;
                int soundFlag = SoundContentActivity.DEFAULT_FLAG;
                // The value must be non-null; a null Boolean fails this check before the toast
                // logic runs.
                Intrinsics.checkNotNullExpressionValue(dataError, "dataError");
                if (dataError.booleanValue()) {
                    // The app context lets the toast appear without a reference to any activity.
                    Toast.makeText(AppContextProvider.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                Boolean value = (Boolean) obj;
                TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
                return;
        }
    }

    public static final ErrorToastObserver dataErrorObserver = new ErrorToastObserver(0);

    public static final ErrorToastObserver tryoutObserver = new ErrorToastObserver(1);
}
