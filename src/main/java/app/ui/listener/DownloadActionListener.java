package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/**
 * Click action chosen by kind: 2 = the download dialog's blocking layer (swallows taps while the
 * download runs), 3 = the try-out screen's "activate" button, which opens keyboard setup for a
 * result.
 */
public final class DownloadActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DownloadActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 2 falls through to default and does nothing; consuming the click is what makes the
        // layer swallow taps.
        switch (kind) {
            case 3: {
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                // Opened for a result, so the setup outcome returns through the activity's
                // launcher callback.
                activity.resultLauncher.launch(new Intent(activity, SetupKeyboardActivity.class));
                break;
            }
            default:
                break;
        }
    }
}
