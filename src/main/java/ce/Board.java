package ce;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A keyboard board: created with an intent, gives its view, started and stopped while shown.
 */
public abstract class Board {
    public View view;

    public abstract void onCreate(Intent intent);

    public abstract View onCreateView(ViewGroup parent);

    public abstract boolean isShowing();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onDestroy();

    /**
     * The only optional hook, with an empty default; every other method must be implemented.
     */
    public void onNewIntent(Intent intent) {
    }
}
