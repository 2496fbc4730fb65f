/*
 * Runnable that runs one of four deferred actions on a pair of objects, chosen by the type passed
 * at construction, with first and second cast per branch. Type 2 first delivers stored responses
 * to their per-request callbacks and then notifies each callback registered on the u_2 batch, in
 * that order. The default branch is skipped when v2.a_2.b returns true for k2.f; otherwise it
 * calls the k2.f instance's d on a copy of its r collection.
 */
package app.callbacks;

import android.util.Pair;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.facebook.GraphRequest;

import app.error.u_2;
import app.error.v_2;

import g7.k0_2;

import java.util.ArrayList;
import java.util.Iterator;

import v2.a_2;

public final class DeferredTask implements Runnable {

    public final Object first;
    // Selects which task body runs
    public final int type;
    public final Object second;


    public DeferredTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                Camera2CameraControl cameraControl = (Camera2CameraControl) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                Camera2CameraControl.c(cameraControl, completer);
                break;
            case 1:
                DeferrableSurface surface = (DeferrableSurface) first;
                String message = (String) second;
                DeferrableSurface.a(surface, message);
                break;
            case 2:
                ArrayList callbacks = (ArrayList) first;
                u_2 requests = (u_2) second;
                k0_2.p(callbacks, "$callbacks");
                k0_2.p(requests, "$requests");
                // Each pair holds a GraphRequest.b callback and the v_2 response meant for it; all
                // pairs are handled before any batch-level callback below runs.
                Iterator callbackIterator = callbacks.iterator();

                while (callbackIterator.hasNext()) {
                    Pair pair = (Pair) callbackIterator.next();
                    GraphRequest.b callback = (GraphRequest.b) pair.first;
                    Object response = pair.second;
                    k0_2.o(response, "pair.second");
                    callback.a((v_2) response);
                }

                // Every callback in the batch's d list receives the same u_2 instance, once each.
                Iterator requestCallbackIterator = requests.d.iterator();

                while (requestCallbackIterator.hasNext()) {
                    u_2.a_2 callback = (u_2.a_2) requestCallbackIterator.next();
                    callback.b(requests);
                }

                return;
            default:
                k2.f wrapper = (k2.f) first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) second;
                k2.f.b companion = k2.f.s;
                if (!a_2.b(k2.f.class)) {
                    try {
                        k0_2.p(wrapper, "this$0");
                        k0_2.p(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // Copying r into a new list means d receives a separate list, not the
                        // field itself.
                        ArrayList skuDetailsParamsList = new ArrayList(wrapper.r);
                        wrapper.d(skuDetailsParamsList, queryPurchaseHistoryRunnable);
                    } catch (Throwable e) {
                        // Throwable, not just Exception, is caught and passed with the class to
                        // v2.a_2.a, so nothing thrown here leaves run.
                        a_2.a(e, k2.f.class);
                    }

                }
        }
    }
}
