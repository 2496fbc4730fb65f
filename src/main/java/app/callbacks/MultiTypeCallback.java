/*
 * Serves five callback interfaces from one class: a Task continuation that releases a waiting
 * thread, clipboard count updates, revenue reports from AppLovin MAX and from AdMob native ads,
 * and tab titles for the EvbeRen pager. Each method casts target to the single class it works
 * with, so an instance only works through the interface that matches the object it wraps. The two
 * revenue paths share a shape. Each reads the wrapper's oid, gathers the ad details and forwards
 * them to a static callback only when one is registered.
 */
package app.callbacks;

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
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.panda.R;

import ad.Ad;
import admob.AdMobNativeAd;
import clipboard.ClipboardManager2;
import wk.CloseHelper;
import zallerio.CategoryZalleRioFragment;
import preview.MoreKeyboardsFragment;
import sound.CategorySoundFragment;
import sound.SoundListFragment;
import sticker.StickerListFragment;
import textface.StoreExtraFragment;
import app.evberen.EvbeRenFragment;
import app.evberen.EvbeRenPagerAdapter;
import tabs.TabTitleViews;
import app.util.AppUtil;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type chosen at construction picks branches, and target is cast to the type that branch
 * needs.
 */
public final class MultiTypeCallback implements
        Continuation, com.google.android.gms.ads.OnPaidEventListener,
        MaxAdRevenueListener, ClipboardManager2.Callback, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Every callback casts this object to its own expected class; a mismatch shows up as
     * ClassCastException only when that callback fires.
     */
    public final Object target;
    // Selects which callback body runs for the shared interface methods
    public final int type;

    public MultiTypeCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // The CameraX completers, the ExoPlayer listener/score callbacks and the datatransport
    // uploader section that were folded into this class belong to those libraries, which post
    // their own.

    @Override
    public Object then(Task task) {
        // Counts the latch down whatever the task's outcome, success, failure or cancellation, so
        // a thread waiting on it is released either way; the result is always null.
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
    }

    @Override
    public void onCountChanged(int count) {
        // Type 10: the floating clipboard bar shows the store's new item count.
        ((clipboard.panel.ClipboardPanel) target).updateCount(count);
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Ad ad = (Ad) target;
        String oid = ad.oid;
        Function2 clientHolder;
        Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        // Nothing is reported while CloseHelper.revenueCallback is null, so revenue paid before it
        // is set is not forwarded.
        clientHolder = CloseHelper.revenueCallback;
        if (clientHolder != null) {
            clientHolder.invoke(oid, maxAd);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdMobNativeAd mNativeAdWrapper = (AdMobNativeAd) target;
        String oid = mNativeAdWrapper.oid;
        Intrinsics.checkNotNullExpressionValue(adValue, "adValue");
        NativeAd nativeAd = mNativeAdWrapper.nativeAd;
        String adUnitId = mNativeAdWrapper.adUnit.adUnitId;
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // A missing ResponseInfo gives a null adapter class name instead of an exception.
        String adapterClassName = responseInfo != null ? responseInfo.getMediationAdapterClassName() : null;
        // Kotlin's check throws if the ad unit id is null, before the holder is read.
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Function5 clientHolder = AppUtil.clientHolder;
        if (clientHolder != null) {
            clientHolder.invoke(oid, adValue, nativeAd, adUnitId, adapterClassName);
        }

    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        EvbeRenFragment self = (EvbeRenFragment) target;
        FragmentActivity activity = self.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        EvbeRenPagerAdapter adapter = self.fragmentPagerAdapter;
        // An unassigned adapter throws UninitializedPropertyAccessException naming the field, so
        // the following throw null is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentPagerAdapter");
            throw null;
        } else {
            // The title depends on the class of the fragment at the tab's position. Sound list and
            // sound category fragments share one title, and an unlisted class gets the
            // sticker-store title, as StickerListFragment does. For example, a
            // CategoryZalleRioFragment at position 1 gets title_zallerio.
            Fragment fragment = adapter.getFragments().get(position);
            String title;
            if (fragment instanceof MoreKeyboardsFragment) {
                title = adapter.getFragment().getString(R.string.title_theme);
                Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(R.string.title_theme)");
            } else if (fragment instanceof StickerListFragment) {
                title = adapter.getFragment().getString(R.string.title_sticker_store);
                Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(R.string.title_sticker_store)");
            } else if (fragment instanceof CategoryZalleRioFragment) {
                title = adapter.getFragment().getString(R.string.title_zallerio);
                Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(R.string.title_zallerio)");
            } else if (fragment instanceof SoundListFragment || fragment instanceof CategorySoundFragment) {
                title = adapter.getFragment().getString(R.string.title_sound);
                Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(R.string.title_sound)");
            } else if (fragment instanceof StoreExtraFragment) {
                title = adapter.getFragment().getString(R.string.title_emotion);
                Intrinsics.checkNotNullExpressionValue(title, "{\n            fragment.g\u2026.title_emotion)\n        }");
            } else {
                title = adapter.getFragment().getString(R.string.title_sticker_store);
                Intrinsics.checkNotNullExpressionValue(title, "{\n            fragment.g\u2026_sticker_store)\n        }");
            }
            // The custom view from TabTitleViews is set in place of the tab's default text.
            tab.setCustomView(TabTitleViews.createTabView(activity, title));

        }
    }

}
