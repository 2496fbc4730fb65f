package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.panda.R;

import ad.Ad;
import clipboard.ClipboardManager2;
import close.CloseHelper;
import zallerio.ZalleRioListFragment;
import emotion.EmotionListFragment;
import max.MaxAdWrapper;
import nativead.NativeAdWrapper;
import preview.MoreKeyboardsFragment;
import sound.SoundCategoryFragment;
import sound.SoundListFragment;
import evberen.StickerCategoryFragment;
import app.evberen.EvbeRenFragment;
import evberen.StorePagerAdapter;
import ui.TabTitleUtils;
import app.util.AppUtil;
import g7.k0_2;

import java.util.concurrent.CountDownLatch;

import o5.p_2;

import p4.n_2;
import p4.r_2;

import u3.l_2;

import vk.s_2;

import z3.e1_2;
import z3.g1_2;
import z3.l0_2;

/**
 * The type chosen at construction picks branches in attachCompleter and invoke, and target is cast
 * to the type that branch needs.
 */
public final class MultiTypeCallback implements CallbackToFutureAdapter.Resolver, w3.b.a_2, p_2.a_2, r_2.f,
        Continuation, com.google.android.gms.ads.OnPaidEventListener,
        MaxAdRevenueListener, ClipboardManager2.Callback,
        com.google.android.material.tabs.c_2.b{

    public final Object target;
    // Selects which callback body runs for the shared interface methods
    public final int type;

    public MultiTypeCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public int a(Object obj) {
        int score;
        try {
            // Returns 1 when the check passes, 0 when it fails, and -1 when it throws r_2.b.
            score = ((n_2) obj).e((l0_2) target) ? 1 : 0;
        } catch (r_2.b e) {
            score = -1;
        }
        return score;
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {

        // Type 0 is camera control, 1 is the camera repository, and every other type treats target
        // as a LiveDataObservable.
        switch (type) {
            case 0:
                return Camera2CameraControl.f((Camera2CameraControl) target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) target, completer);
            default:
                LiveDataObservable observable = (LiveDataObservable) target;
                return LiveDataObservable.d(observable, completer);
        }
    }

    @Override
    public Object execute() {
        l_2 uploader = (l_2) target;
        uploader.i.a();
        return null;
    }

    @Override
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        // Only counts the latch down; the task's result and failure are both ignored.
        latch.countDown();
        return null;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Ad ad = (MaxAdWrapper) target;
        String oid = ad.oid;
        vk.p_2 clientHolder;
        k0_2.o(maxAd, "maxAd");
        clientHolder = CloseHelper.clientHolder;
        // Revenue events are dropped silently while no client holder is set.
        if (clientHolder != null) {
            clientHolder.invoke(oid, maxAd);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        NativeAdWrapper mNativeAdWrapper = (NativeAdWrapper) target;
        String oid = mNativeAdWrapper.oid;
        k0_2.o(adValue, "adValue");
        NativeAd nativeAd = mNativeAdWrapper.nativeAd;
        String adUnitId = mNativeAdWrapper.adTag.adUnitId;
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // The response info may be null, in which case the adapter class name is passed on as
        // null.
        String adapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        k0_2.p(adUnitId, "adUnitId");
        s_2 clientHolder = AppUtil.clientHolder;
        if (clientHolder != null) {
            clientHolder.h(oid, adValue, nativeAd, adUnitId, adapterClassName);
        }

    }

    @Override
    public void invoke(Object listener) {
        // Only type 4 sends e1_2 info; every other type passes target itself to the listener.
        switch (type) {
            case 4:
                e1_2 info = (e1_2) target;
                g1_2.c_2 eventListener = (g1_2.c_2) listener;
                eventListener.e(info.f);
                break;
            default:
                p5.p_2 value = (p5.p_2) target;
                g1_2.c_2 valueListener = (g1_2.c_2) listener;
                valueListener.a(value);
                break;
        }

    }

    @Override
    public void c(TabLayout.g_2 tab, int position) {
        EvbeRenFragment self = (EvbeRenFragment) target;
        FragmentActivity activity = self.requireActivity();
        k0_2.o(activity, "requireActivity()");
        StorePagerAdapter adapter = self.pagerAdapter;
        // Throws if the pager adapter is not set yet, so tabs must be attached after it is
        // created.
        if (adapter == null) {
            k0_2.f0("fragmentPagerAdapter");
            throw null;
        } else {
            Fragment fragment = adapter.fragments.get(position);
            String title;
            if (fragment instanceof MoreKeyboardsFragment) {
                title = adapter.fragment.getString(R.string.title_theme);
                k0_2.o(title, "fragment.getString(R.string.title_theme)");
            } else if (fragment instanceof StickerCategoryFragment) {
                title = adapter.fragment.getString(R.string.title_sticker_store);
                k0_2.o(title, "fragment.getString(R.string.title_sticker_store)");
            } else if (fragment instanceof ZalleRioListFragment) {
                title = adapter.fragment.getString(R.string.title_zallerio);
                k0_2.o(title, "fragment.getString(R.string.title_zallerio)");
            } else if (fragment instanceof SoundListFragment || fragment instanceof SoundCategoryFragment) {
                title = adapter.fragment.getString(R.string.title_sound);
                k0_2.o(title, "fragment.getString(R.string.title_sound)");
            } else if (fragment instanceof EmotionListFragment) {
                title = adapter.fragment.getString(R.string.title_emotion);
                k0_2.o(title, "{\n            fragment.g\u2026.title_emotion)\n        }");
            } else {
                title = adapter.fragment.getString(R.string.title_sticker_store);
                k0_2.o(title, "{\n            fragment.g\u2026_sticker_store)\n        }");
            }
            tab.d(TabTitleUtils.createTabTitle(activity, title));

        }
    }

}
