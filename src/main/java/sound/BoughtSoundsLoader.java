/*
 * Reads the locally stored list of bought sound identifiers as the body of a coroutine. It loads a
 * JSON string from preferences under "pref_local_bought_sounds", parses it with LoganSquare into a
 * list of strings and returns a fresh list that holds them. invoke builds a new instance and runs
 * invokeSuspend with Unit at once, so each call works on its own instance, while create builds one
 * without running it.
 */
package sound;

import com.bluelinelabs.logansquare.LoganSquare;
import app.util.PreferenceHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.bralerix.sound.ui.viewmodel.SoundContentViewModel$readBoughtSounds$2",
        f = "SoundContentViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class BoughtSoundsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failure result, so a
        // failed resume never reaches the parsing.
        kotlin.ResultKt.throwOnFailure(result);

        String boughtJson = PreferenceHelper.getString("pref_local_bought_sounds", "");
        List localData = new ArrayList();
        try {
            List boughtList = LoganSquare.parseList(boughtJson, String.class);
            Intrinsics.checkNotNullExpressionValue(
                    boughtList,
                    "parseList(\n             …:class.java\n            )");

            // Copying into localData means the caller gets this method's own ArrayList and never
            // the list object the parser returned.
            if (!boughtList.isEmpty()) {
                localData.addAll(boughtList);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // After an IOException nothing was added, so the caller gets the empty list rather than an
        // exception.
        return localData;
    }

    public BoughtSoundsLoader(Continuation<? super BoughtSoundsLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>)
                (Continuation) (new BoughtSoundsLoader((Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new BoughtSoundsLoader((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
