/*
 * Runs one of five deferred jobs, chosen by kind, and casts its two untyped arguments for that
 * job, so one Runnable type can be posted from several places. Kind 0 sends one custom app event,
 * kind 1 invokes a posted callback, kind 2 reports a decoder name to a playback listener, and kind
 * 3 settles a TaskCompletionSource from a messaging call. Any other kind, such as the 4 used by
 * ThemePreviewHelper.loadPreviewImage, loads a resized and blurred background into an image view.
 * Argument types must match what the chosen kind casts to.
 */
package app.async;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import playback.PlaybackListener;

import com.bumptech.glide.Glide;
import com.facebook.internal.i_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import runtime.Intrinsics;

import java.util.List;
import java.util.Objects;

import tuple.Pair;

import platform.PlatformUtil;

import lists.ListUtils;
import shield.CrashShield;
import transform.BlurTransformation;
import transform.SizeTransformation;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 3 pick explicit branches; any other value runs the image-loading branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public MultiTaskRunnable(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // sends a single custom app event
                    String applicationId = (String) firstArg;
                    com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) secondArg;
                    // Either CrashShield guard ends the job early without sending. A throw from
                    // sending is reported against AppEventsLogger, and any other throw is reported
                    // against LimitedDataChecker.
                    if (CrashShield.isObjectCrashing(LimitedDataChecker.class)) {
                        return;
                    }
                    try {
                        Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                        Intrinsics.checkNotNullParameter(event, "$event");
                        AppEventsLogger logger = AppEventsLogger.INSTANCE;
                        // sendEvents takes events as a list, so the single event is wrapped in a
                        // one-element list.
                        List customEvents = ListUtils.listOf(event);
                        if (CrashShield.isObjectCrashing(AppEventsLogger.class)) {
                            return;
                        }
                        try {
                            logger.sendEvents(AppEventsLogger.AppEventType.CUSTOM_APP_EVENTS, applicationId, customEvents);
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, AppEventsLogger.class);
                        }
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(th, LimitedDataChecker.class);
                    }
                    return;
            }
            case 1: { // runs the posted callback
                    final i_2.b callback = (i_2.b) firstArg;
                    i_2 instance = i_2.a;
                    callback.b();
                    return;
            }
            case 2: { // notifies the listener with the given name
                    PlaybackListener.EventDispatcher outerThis = (PlaybackListener.EventDispatcher) secondArg;
                    String errorCode = (String) firstArg;
                    PlaybackListener listener = outerThis.listener;
                    int sdkInt = PlatformUtil.SDK_INT;
                    // firstArg holds the string passed as errorCode, and it is handed unchanged to
                    // onDecoderReleased.
                    listener.onDecoderReleased(errorCode);
                    return;
            }
            case 3: { // completes the task with the messaging result
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) firstArg;
                    TaskCompletionSource source = (TaskCompletionSource) secondArg;
                    com.google.firebase.messaging.a_2 unused = FirebaseMessaging.o;
                    Objects.requireNonNull(firebaseMessaging);
                    try {
                        // Whatever the messaging call returns becomes the task result; an
                        // Exception it throws is set on the task instead, so a waiting caller
                        // receives either the value or the exception.
                        source.setResult(firebaseMessaging.a());
                        return;
                    } catch (Exception ex) {
                        source.setException(ex);
                        return;
                    }
            }
            default: { // loads the blurred background once the view has its size
                    AppCompatImageView imageView = (AppCompatImageView) firstArg;
                    Pair pair = (Pair) secondArg;
                    Intrinsics.checkNotNullParameter(imageView, "$this_loadBackgroundBlur");
                    Intrinsics.checkNotNullParameter(pair, "$pair");
                    // Width and height are read when the job runs rather than when it is posted,
                    // which is why loadPreviewImage posts it to the view; before layout both would
                    // be 0.
                    int maxWidth = imageView.getWidth();
                    int maxHeight = imageView.getHeight();
                    // pair.first must be a Drawable. It is scaled to the view's current width and
                    // height first and blurred second, and the order of the two transformations
                    // matters.
                    com.bumptech.glide.i_2 transforms = (com.bumptech.glide.i_2) Glide.j(imageView).e((Drawable) pair.first).I(new SizeTransformation(maxWidth, maxHeight), new BlurTransformation());
                    transforms.T(imageView);
                    return;
            }
        }
    }

    /**
     * Convenience form for kind 2. It stores the dispatcher in secondArg and the name in firstArg,
     * which matches how the kind 2 branch reads them.
     */
    public MultiTaskRunnable(PlaybackListener.EventDispatcher outerThis, String errorCode) {
        kind = 2;
        this.secondArg = outerThis;
        firstArg = errorCode;
    }
}
