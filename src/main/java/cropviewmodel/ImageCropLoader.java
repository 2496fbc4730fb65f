/*
 * A Kotlin coroutine body written as a SuspendLambda with a two-step state machine. On label 0 it
 * starts the IO block and may suspend. When resumed with label 1, it takes the block's result and
 * posts it to bitmapLiveData.
 */
package cropviewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import tortaren.crop.ImageCropViewModel;
import tortaren.crop.LoadBitmapFromUriTask;

/** Coroutine body of the crop screen's load: decodes uri on the IO dispatcher and posts the bitmap. */
public final class ImageCropLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageCropViewModel viewModel;
    public final Context context;
    public final Uri uri;
    /**
     * This is 0 before the IO block and 1 once it has been started.
     */
    int label;

    public ImageCropLoader(ImageCropViewModel viewModel, Context context, Uri uri, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh copy tied to its completion, so label starts at 0.
        return (Continuation<Unit>) (Continuation) new ImageCropLoader(viewModel, context, uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImageCropLoader) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            // This rethrows if the coroutine was started with a failure.
            ResultKt.throwOnFailure(result);
            // label is set before the call, so a later resume goes to the else branch instead of
            // starting the load again.
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadBitmapFromUriTask(viewModel, uri, context, null), this);
            // Returning the suspend marker hands control back. The resume calls invokeSuspend
            // again, with the bitmap as result.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // On resume, a failure of the IO block is rethrown here.
            ResultKt.throwOnFailure(result);
        }
        // withContext returns to the launching dispatcher, so this runs there and not on IO.
        viewModel.bitmapLiveData.setValue((Bitmap) result);
        return Unit.INSTANCE;
    }
}
