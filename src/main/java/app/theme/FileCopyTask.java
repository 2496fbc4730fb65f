/*
 * Copies one file to another on a background thread and reports the outcome on the main thread
 * through a weakly held callback. If the callback has been garbage-collected by then, the result
 * is dropped silently; on success the destination file is passed back.
 */
package app.theme;

import util.IoUtils;

import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

public final class FileCopyTask extends AsyncTask<Void, Void, Boolean> {
    public File src;
    public File dst;
    public WeakReference<CopyCallback> listenerRef;

    public interface CopyCallback {
        void onCopySuccess(final File file);

        void onCopyFailure();
    }

    public FileCopyTask(File src, File dst,
                        final CopyCallback callback) {
        super();
        this.src = src;
        this.dst = dst;
        // The weak reference keeps a pending copy from holding the listener, such as an activity,
        // in memory.
        this.listenerRef = new WeakReference<>(callback);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return IoUtils.copy(src, dst);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (listenerRef == null) {
            return;
        }
        final CopyCallback callback = listenerRef.get();
        if (callback == null) {
            return;
        }

        if (success) {
            callback.onCopySuccess(dst);
        } else {
            callback.onCopyFailure();
        }
    }
}
