/*
 * Runnable that holds a pair of objects and runs one of eight actions on them, chosen by the type
 * given at construction. The branch casts first and second to the classes it needs, so a type that
 * does not match its pair fails with ClassCastException only when run is called, not when the
 * object is built. Most branches pass both objects to a single call. Type 5 runs a nested Runnable
 * and sends its failure to an error handler, and the default branch sets up the back-camera
 * preview for CameraPreviewActivity.
 */
package app.callbacks;

import android.content.Intent;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import b4.k_2;

import b7.i_2$a;

import camerapreview.CameraPreviewActivity;

import g7.k0_2;

import java.util.Objects;

public final class DeferredAction implements Runnable {

    public final Object first;
    // Selects which action body runs
    public final int type;
    public final Object second;


    public DeferredAction(Object first, Object second, int type) {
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
                Camera2CameraControl.a(cameraControl, completer);
                break;
            case 1:
                CameraRepository repository = (CameraRepository) first;
                CameraInternal camera = (CameraInternal) second;
                CameraRepository.b(repository, camera);
                break;
            case 2:
                LiveDataObservable observable = (LiveDataObservable) first;
                CallbackToFutureAdapter.Completer observableCompleter = (CallbackToFutureAdapter.Completer) second;
                LiveDataObservable.c(observable, observableCompleter);
                break;
            case 3:
                String queriedEvent = (String) first;
                String buttonTextStr = (String) second;
                k0_2.p(queriedEvent, "$queriedEvent");
                k0_2.p(buttonTextStr, "$buttonText");
                q2.g_2.e_3.c(queriedEvent, buttonTextStr, new float[0]);
                break;
            case 4:
                k_2.a_2 holder = (k_2.a_2) first;
                c4.e event = (c4.e) second;
                k_2 owner = holder.b;
                owner.h(event);
                break;
            case 5:
                Runnable task = (Runnable) first;
                b7.i_2.b errorHandler = (b7.i_2.b) second;

                // Any Exception thrown by the wrapped task goes to the handler, cast to i_2$a,
                // instead of leaving run; Errors are not caught.
                try {
                    task.run();
                } catch (Exception e) {
                    ((i_2$a) errorHandler).a(e);
                }
                break;
            case 6:
                b8.k_2 receiver = (b8.k_2) first;
                Intent intent = (Intent) second;
                receiver.a(intent);
                break;
            default:
                CameraPreviewActivity previewHost = (CameraPreviewActivity) first;
                s6.a_2 providerFuture = (s6.a_2) second;
                // Throws NullPointerException for a null host before the provider future is read.
                Objects.requireNonNull(previewHost);
                try {
                    // get blocks until the provider future completes; a failed or interrupted
                    // future lands in the catch below, which only prints the trace, so
                    // cameraSelector and preview keep their earlier values.
                    ProcessCameraProvider provider = (ProcessCameraProvider) providerFuture.get();
                    previewHost.cameraSelector = new androidx.camera.core.CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                    previewHost.preview = new Preview.Builder().build();
                    // Unbinding every use case first leaves the new preview as the only use case
                    // bound through this provider.
                    provider.unbindAll();
                    provider.bindToLifecycle(previewHost, previewHost.cameraSelector, new UseCase[]{previewHost.preview});
                    // The surface provider is attached after binding, on the same Preview instance
                    // that was stored on the host.
                    previewHost.preview.setSurfaceProvider(previewHost.previewView.getSurfaceProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return;
    }
}
