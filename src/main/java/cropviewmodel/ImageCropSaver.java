/*
 * A Kotlin coroutine body written as a two-step SuspendLambda. On label 0 it checks the bitmap and
 * either posts saveDone at once or starts SaveBitmapTask on the IO dispatcher. When resumed with
 * label 1, it takes the task's result and posts it to uriLiveData.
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
import kotlinx.coroutines.Dispatchers;
import tortaren.crop.ImageCropViewModel;
import tortaren.crop.SaveBitmapTask;

/**
 * Coroutine body of the crop screen's apply: saves the cropped bitmap on the IO dispatcher and
 * posts its uri (null when saving fails); with nothing to save it posts saveDone instead.
 */
public final class ImageCropSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageCropViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;
    /**
     * This is 0 before the save starts and 1 after, which selects the resume branch.
     */
    int label;

    public ImageCropSaver(ImageCropViewModel viewModel, Context context, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own copy bound to its completion, with label at 0.
        return (Continuation<Unit>) (Continuation) new ImageCropSaver(viewModel, context, bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke is the entry used when the lambda is launched: it creates a copy and runs it with
        // Unit.
        return ((ImageCropSaver) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // A null bitmap skips IO entirely. No uri is posted, only the saveDone signal.
            if (bitmap == null) {
                viewModel.saveDoneLiveData.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // label is set before withContext, so a resume does not repeat the null check or the
            // save.
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new SaveBitmapTask(context, bitmap, null), this);
            // When suspended, invokeSuspend is called again later, with the saved uri as result.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // A failure thrown by the IO task is rethrown on resume.
            ResultKt.throwOnFailure(result);
        }
        // This runs after withContext has returned to the launching dispatcher.
        viewModel.uriLiveData.setValue((Uri) result);
        return Unit.INSTANCE;
    }
}
