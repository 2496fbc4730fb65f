/*
 * Base fragment that times how long a named page is shown and logs it as a "pv" event, and that
 * holds its Retrofit calls and Rx subscriptions so onDestroy can cancel and dispose them. A
 * visible hint starts the timer through AppEventLogger and sets pvStarted; hiding the page or
 * onStop reads the start time back from pageStartTimes and logs the elapsed milliseconds. While
 * pvStarted stays set, each onStart restarts the timer, so every stop and start cycle logs its own
 * event. Pages whose getPageName is empty are never timed.
 */
package app.ui.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class BaseTrackFragment extends VisibilityTrackingFragment {
    public ArrayList calls;
    public ArrayList disposables;
    public Handler handler;
    public boolean pendingVisible = false;
    public boolean pvStarted = false;

    public String getPageName() {
        return null;
    }

    public void onFirstVisible() {
    }

    public void onSelectedChanged(boolean z) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // getActivity() must be non-null at this point; the Handler posts to that activity's main
        // looper.
        this.handler = new Handler(getActivity().getMainLooper());
        this.calls = new ArrayList<>();
        this.disposables = new ArrayList<>();
        super.onCreate(bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        if (this.pendingVisible) {
            onFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // onFirstVisible runs on every visible hint while a context exists, and again from
        // onActivityCreated if a hint came first, so overrides may see it more than once.
        if (z) {
            this.pendingVisible = true;
            if (getContext() != null) {
                onFirstVisible();
            }
        }
        if (!TextUtils.isEmpty(getPageName())) {
            // A hide counts only while attached and after a start; a false hint while detached
            // leaves pvStarted set. Example: hint true sets pvStarted and starts the timer, then
            // hint false while attached clears it and logs the elapsed time.
            if (getContext() != null && !z && this.pvStarted) {
                this.pvStarted = false;
                trackPageHide();
            } else if (z) {
                this.pvStarted = true;
                AppEventLogger.startPageTimer(getPageName());
            }
        }
    }

    private void trackPageHide() {
        String activityName = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getPageName() : getActivity().getClass().getSimpleName();
        AppEventLogger.Extra appEventParams = new AppEventLogger.Extra();
        getContext();
        String pageName = getPageName();
        String format = String.format("fragment_activity_%1$s", pageName);
        HashMap pageStartTimes = AppEventLogger.pageStartTimes;
        // The start entry is removed once read, so a second hide without a new start takes the
        // without-start branch. An elapsed time of zero or less is left out of the event, but the
        // event is still logged.
        if (pageStartTimes.containsKey(format)) {
            long longValue = (Long) pageStartTimes.get(format);
            long elapsedRealtime = SystemClock.elapsedRealtime() - longValue;
            pageStartTimes.remove(format);
            if (elapsedRealtime > 0) {
                appEventParams.put("t", String.valueOf(elapsedRealtime));
            }
            AppEventLogger.logEvent(activityName, pageName, "pv", appEventParams);
            new Bundle().putLong("t", elapsedRealtime);
            if (Log.isLoggable("TRACK_PV", 2)) {
                Log.v("TRACK_PV", String.format("Fragment[%1$s] hide in Activity[%2$s] time[%3$s]", pageName, activityName, String.valueOf(elapsedRealtime)));
            }
        } else if (Log.isLoggable("TRACK_PV", 2)) {
            Log.d("TRACK_PV", String.format("Fragment[%1$s] hide in Activity[%2$s] without start", pageName, activityName));
        }
    }

    public final void addCall(retrofit2.Call call) {
        // onDestroy sets the list to null, so it is rebuilt here for calls added afterwards.
        if (this.calls == null) {
            this.calls = new ArrayList<>();
        }
        this.calls.add(call);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.pvStarted) {
            AppEventLogger.startPageTimer(getPageName());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.pvStarted) {
            trackPageHide();
        }
    }

    public final void disposeAll() {
        ArrayList arrayList = this.disposables;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = this.disposables.iterator();
            while (it.hasNext()) {
                ((io.reactivex.disposables.Disposable) it.next()).dispose();
            }
            this.disposables.clear();
        }
    }

    public final void cancelAll() {
        ArrayList arrayList = this.calls;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = this.calls.iterator();
            while (it.hasNext()) {
                retrofit2.Call call = (retrofit2.Call) it.next();
                // Only calls already executed or enqueued and not yet cancelled get cancel(); the
                // list is cleared either way.
                if (call != null && call.isExecuted() && !call.isCanceled()) {
                    call.cancel();
                }
            }
            this.calls.clear();
        }
    }

    @Override
    public void onDestroy() {
        disposeAll();
        this.disposables = null;
        cancelAll();
        this.calls = null;
        super.onDestroy();
    }
}
