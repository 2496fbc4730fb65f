/*
 * Bundles many unrelated single-method callbacks into one class. Each interface method casts the
 * stored target to the type it needs and runs a small action: forwarding a bundle, asking for
 * camera permission, notifying player listeners, posting a gzip JSON upload, chaining config
 * tasks, copying a task result or reading a registration reply. Both fields are fixed at
 * construction. caseId picks a branch only in invoke and then(Task); the other methods ignore it.
 * An instance therefore works only through an interface whose cast matches its target, and any
 * other method throws ClassCastException.
 */
package transport.cct;

import android.os.Bundle;
import android.util.Log;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import listeners.ListenerSet;

import common.Intrinsics;
import common.TaskUtils;

import dialog.BaseDialog;
import dialog.DialogAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import media.TrackInfo;

import response.LogResponse;
import response.LogResponseParser;

import retry.Retries;


import player.PlaybackState;
import player.PlayerEvents;


import ads.interstitial.InterstitialAdPresenter;
import quadafen.BackgroundFragment;
import adhelper.CloseHelper;
import functions.BiCallback;
import remoteconfig.RemoteConfig;
import remoteconfig.ActivateContinuation;
import config.ConfigContainer;
import messaging.RegistrationRpc;
import logging.Logging;
import encoders.EncodingException;
import connector.ReceiverHolder;
import analytics.BundleReceiver;

public final class MultiCallback implements Retries.Function, BundleReceiver, Continuation, OnCompleteListener, SuccessContinuation, MaxAdRevenueListener, BaseDialog.ButtonCallback, ListenerSet.Event {
    /**
     * Receiver of every action; its runtime type must match the cast in whichever callback method
     * is used.
     */
    public final Object target;
    /**
     * Branch selector. In invoke, 1 means a parameters change and any other value means track
     * info. In then(Task), 4 means mirror into a completion source and any other value means parse
     * a registration reply.
     */
    public final int caseId;

    public MultiCallback(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Passes the bundle unchanged to the receiver field of a ReceiverHolder target.
     */
    @Override // analytics.BundleReceiver
    public void onReceive(Bundle bundle) {
        ((ReceiverHolder) this.target).receiver.onReceive(bundle);
    }

    /**
     * Ignores which action was pressed and always asks the fragment target for camera permission,
     * so the result arrives with request code 2.
     */
    @Override // dialog.BaseDialog.ButtonCallback
    public void onClick(BaseDialog dialog, DialogAction action) {
        BackgroundFragment backgroundFragment = (BackgroundFragment) this.target;
        int mode = BackgroundFragment.mode;
        // These checks throw before any request if the target or the dialog is null.
        Intrinsics.checkNotNullParameter(backgroundFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        backgroundFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
    }

    /**
     * The listener set calls this once per listener. caseId 1 sends the parameter value currently
     * held by the playback state target; any other caseId sends the track info target itself.
     */
    @Override // listeners.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.caseId) {
            case 1:
                PlaybackState playbackState = (PlaybackState) this.target;
                ((PlayerEvents.Listener) obj).onParametersChanged(playbackState.parameters.value);
                return;
            default:
                TrackInfo trackInfo = (TrackInfo) this.target;
                ((PlayerEvents.Listener) obj).onTrackInfoChanged(trackInfo);
                return;
        }
    }

    /**
     * Performs one POST of the request body and maps the outcome to a BackendResponse. Connection
     * failures while writing become 500, and encoding or other write I/O failures become 400.
     * Redirects 301, 302 and 307 carry the Location URL, 200 carries the server's wait time, and
     * any other code is returned bare with zero wait.
     */
    @Override // retry.Retries.Function
    public Object upload(Object obj) throws IOException {
        CctTransportBackend cctTransportBackend = (CctTransportBackend) this.target;
        CctTransportBackend.BackendRequest backendRequest = (CctTransportBackend.BackendRequest) obj;
        Objects.requireNonNull(cctTransportBackend);
        Logging.logDebug("Making request to: %s", backendRequest.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) backendRequest.url.openConnection();
        // The connection timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend instance.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctTransportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; they come back to the caller as a response holding the
        // Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // The body written below is gzip-compressed, so this header has to declare it.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        String str = backendRequest.apiKey;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection output closes, and both happen before the response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            cctTransportBackend.dataEncoder.encode(backendRequest.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new CctTransportBackend.BackendResponse(400, null, 0L);
        }
        // Reading the code completes the exchange and can block up to the read timeout; an
        // IOException here propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Logging.logDebug("Status Code: %d", Integer.valueOf(responseCode));
        Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 307 reply yields BackendResponse(307, URL from Location, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new CctTransportBackend.BackendResponse(responseCode, new URL(headerField), 0L);
        } else if (responseCode == 200) {
            // The body is unzipped only when the server labels it gzip. It is then parsed as a
            // LogResponse, whose waitMillis becomes the third field.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                return new CctTransportBackend.BackendResponse(responseCode, null, ((LogResponse) LogResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).waitMillis);
            }
        } else {
            return new CctTransportBackend.BackendResponse(responseCode, null, 0L);
        }
    }

    /**
     * Ignores its Void input. Once the activated and fetched config tasks have both finished,
     * successfully or not, it runs ActivateContinuation on the config executor with both tasks.
     * whenAllComplete does not fail on a failed input, so ActivateContinuation also receives
     * failed tasks.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void ignored = (Void) obj;
        Task<ConfigContainer> activatedTask = remoteConfig.activatedCache.get();
        Task<ConfigContainer> fetchedTask = remoteConfig.fetchedCache.get();
        return Tasks.whenAllComplete(activatedTask, fetchedTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, activatedTask, fetchedTask));
    }

    /**
     * Ignores the finished task and its outcome and calls a() on the target.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        com.google.firebase.messaging.c_2.a_2 request = (com.google.firebase.messaging.c_2.a_2) this.target;
        int i = com.google.firebase.messaging.b.b;
        request.a();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch (this.caseId) {
            case 4:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = TaskUtils.executor;
                // Copies the outcome into the completion source. The trySet calls leave a source
                // that is already completed unchanged instead of throwing.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception; a null here throws
                    // NullPointerException and leaves the source incomplete.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.trySetException(exception);
                }
                return null;
            default:
                RegistrationRpc registrationRpc = (RegistrationRpc) this.target;
                Objects.requireNonNull(registrationRpc);
                // getResult(IOException.class) rethrows an IOException failure as it is; other
                // failures arrive wrapped in RuntimeExecutionException.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle != null) {
                    String string = bundle.getString("registration_id");
                    // registration_id wins, then unregistered; error is read only when both are
                    // absent. Error RST throws INSTANCE_ID_RESET, any other error text throws with
                    // that text, and no error logs the whole bundle and throws
                    // SERVICE_NOT_AVAILABLE.
                    if (string == null && (string = bundle.getString("unregistered")) == null) {
                        String string2 = bundle.getString("error");
                        if ("RST".equals(string2)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (string2 != null) {
                            throw new IOException(string2);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    return string;
                }
                // A null bundle gets the same SERVICE_NOT_AVAILABLE failure as an unrecognised
                // one.
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    /**
     * Forwards each paid-revenue event, with the presenter's oid, to the shared static revenue
     * callback. The event is dropped when no callback is set. The checks throw first if the
     * presenter, the ad or the oid is null.
     */
    @Override // com.applovin.mediation.MaxAdRevenueListener
    public void onAdRevenuePaid(MaxAd maxAd) {
        InterstitialAdPresenter interstitialAdPresenter = (InterstitialAdPresenter) this.target;
        Intrinsics.checkNotNullParameter(interstitialAdPresenter, "this$0");
        String str = interstitialAdPresenter.oid;
        Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        Intrinsics.checkNotNullParameter(str, "oid");
        BiCallback revenueCallback = CloseHelper.revenueCallback;
        if (revenueCallback != null) {
            revenueCallback.invoke(str, maxAd);
        }
    }
}
