package sound;

import com.bluelinelabs.logansquare.LoganSquare;
import com.facebook.appevents.k_2;

import g7.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lk.m_2;

import vk.p_2;

@qk.e(
        c = "com.bralerix.sound.ui.viewmodel.SoundContentViewModel$readBoughtSounds$2",
        f = "SoundContentViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class BoughtSoundsLoader extends qk.h_2 implements p_2 {

    // Returns a fresh, mutable list of bought sound ids read from the JSON preference. An empty
    // list is returned when nothing is stored or when parsing throws IOException.
    @Override
    public final Object invokeSuspend(Object result) {
        rg.a_2.I(result);

        String boughtJson = k_2.a("pref_local_bought_sounds", "");
        List localData = new ArrayList();
        try {
            List boughtList = LoganSquare.parseList(boughtJson, String.class);
            Intrinsics.checkNotNullExpressionValue(
                    boughtList,
                    "parseList(\n             …:class.java\n            )");

            // Copying into a list owned here means callers never hold the parser's list.
            if (!boughtList.isEmpty()) {
                localData.addAll(boughtList);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return localData;
    }

    public BoughtSoundsLoader(ok.d_2<? super BoughtSoundsLoader> continuation) {
        super(2, (ok.d_2) continuation);
    }

    @Override
    public final ok.d_2<m_2> create(Object obj, ok.d_2<?> continuation) {
        return (ok.d_2<m_2>)
                (ok.d_2) (new BoughtSoundsLoader((ok.d_2) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new BoughtSoundsLoader((ok.d_2) continuation).invokeSuspend(m_2.a);
    }
}
