/*
 * Implements many callback interfaces in one class. Each instance holds one target and a type, and
 * whichever interface method the caller invokes casts target to the class that method expects.
 * Only apply and attachCompleter read type, because each serves more than one caller; the other
 * methods always use one fixed target class. The methods cover CameraX future wiring, a cursor
 * scan that reports stored rows to a store, a player event relay, an exit dialog, Crashlytics
 * report cleanup, download-tab titles and interstitial ad revenue reporting.
 */
package app.callbacks;

import android.database.Cursor;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.internal.u_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.panda.R;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.event.app.AppEventLogger;

import ads.provider.AdProvider;
import ads.provider.AdRegistry;
import zallerio.ZalleRioFragment;
import downloads.DownloadsFragment;
import downloads.DownloadsPagerAdapter;
import emotion.EmotionFragment;
import sound.SoundFragment;
import evberen.CustomThemeFragment;
import evberen.StickerTabFragment;
import evberen.ThemeStoreFragment;
import ui.TabTitleUtils;
import app.util.AppUtil;
import app.wallpaper2.WallpaperManageFragment;

import g7.k0_2;
import g7.z_2;

import interstitial.InterstitialAdWrapper;

import java.io.File;
import java.util.Objects;

import o5.k_2;
import o5.p_2;

import v3.t_2;

import vk.s_2;

import z3.e0_2;
import z3.g1_2;

public final class DispatchingCallback implements CallbackToFutureAdapter.Resolver, Function,
        t_2.a_2, p_2.b,
        Continuation, SuccessContinuation,
        OnPaidEventListener,
        h.g_2.d_2,
        com.google.android.material.tabs.c_2.b {

    public final Object target;
    // Selects which callback body runs for the shared interface methods
    public final int type;

    public DispatchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            default:
                t_2 store = (t_2) target;
                Cursor cursor = (Cursor) input;
                // For each remaining row, column 0 is read as an int id and column 1 as a string,
                // and both go to the store with MAX_RETRIES_REACHED; the method always returns
                // null.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String packageName = cursor.getString(1);
                    store.g(id, r3.c_2.a_2.MAX_RETRIES_REACHED, packageName);
                }

                return null;
            case 2:
                CameraController self = (CameraController) target;
                ProcessCameraProvider provider = (ProcessCameraProvider) input;
                return CameraController.b(self, provider);
        }
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // Type 0 lets Camera2CameraControl.h attach the completer; any other type expects target
        // to be an s6.a_2 future and passes it with the completer to Futures.a.
        switch (type) {
            case 0:
                return Camera2CameraControl.h((Camera2CameraControl) target, completer);
            default:
                s6.a_2 listenableFuture = (s6.a_2) target;
                return Futures.a(listenableFuture, completer);
        }
    }

    @Override
    public void b(Object listener, k_2 flags) {
        e0_2 player = (e0_2) target;
        g1_2.c_2 eventListener = (g1_2.c_2) listener;
        g1_2 wrappingPlayer = player.f;
        // Wraps the flags in a new g1_2.b event before handing it to the listener.
        eventListener.J(new g1_2.b(flags));
    }

    @Override
    public void a(h.g_2 dialog, h.b action) {
        TortaRenActivity activity = (TortaRenActivity) target;
        Objects.requireNonNull(activity);

        // The ad lookup runs before the event is logged and the activity finishes; when no "apply"
        // configuration exists the lookup is skipped.
        AdProvider adProvider = AdRegistry.INSTANCE.findConfig("apply");
        if(adProvider != null) {
            adProvider.findAdUnit(activity);
        }

        activity.getApplication();
        AppEventLogger.reportEvent("custom_exit_pop", "click", "item", null);
        activity.finish();

    }

    @Override
    public Task then(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
        // Ignores the incoming value and returns an already completed Task holding the target
        // response.
        return Tasks.forResult(response);
    }

    @Override
    public Object then(Task task) {
        // Returns true only when the task succeeded; a failed task is logged with its exception,
        // returns false, and the report file is not touched.
        boolean enqueued = false;
        if (task.isSuccessful()) {
            z_2 result = (z_2) task.getResult();
            u_2 crashlytics = u_2.a;
            crashlytics.d("Crashlytics report successfully enqueued to DataTransport: " + result.c());
            File reportFile = result.b();
            // A file that cannot be deleted is only logged; the result stays true because the
            // report was already enqueued.
            if (reportFile.delete()) {
                crashlytics.d("Deleted report file: " + reportFile.getPath());
            } else {
                crashlytics.l("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }

            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        }

        return enqueued;
    }

    @Override
    public void c(TabLayout.g_2 tab, int position) {
        DownloadsFragment self = (DownloadsFragment) target;
        FragmentActivity activity = self.requireActivity();
        k0_2.o(activity, "requireActivity()");
        DownloadsPagerAdapter adapter = self.fragmentPagerAdapter;
        // For an adapter that was never assigned, k0_2.f0 is called with the field name and then
        // null is thrown.
        if (adapter == null) {
            k0_2.f0("fragmentPagerAdapter");
            throw null;
        } else {
            // The title depends on the class of the fragment at the same index as the tab, and an
            // unlisted class falls back to the theme title, like ThemeStoreFragment. For example,
            // a SoundFragment at position 2 gives the title_sound string.
            Fragment fragment = adapter.fragments.get(position);
            String title;
            if (fragment instanceof ThemeStoreFragment) {
                title = adapter.fragment.getString(R.string.title_theme);
                k0_2.o(title, "fragment.getString(R.string.title_theme)");
            } else if (fragment instanceof WallpaperManageFragment) {
                title = adapter.fragment.getString(R.string.wallpaper_text);
                k0_2.o(title, "fragment.getString(R.string.wallpaper_text)");
            } else if (fragment instanceof StickerTabFragment) {
                title = adapter.fragment.getString(R.string.title_sticker_store);
                k0_2.o(title, "fragment.getString(R.string.title_sticker_store)");
            } else if (fragment instanceof CustomThemeFragment) {
                title = adapter.fragment.getString(R.string.group_name_custom);
                k0_2.o(title, "fragment.getString(R.string.group_name_custom)");
            } else if (fragment instanceof ZalleRioFragment) {
                title = adapter.fragment.getString(R.string.title_zallerio);
                k0_2.o(title, "fragment.getString(R.string.title_zallerio)");
            } else if (fragment instanceof SoundFragment) {
                title = adapter.fragment.getString(R.string.title_sound);
                k0_2.o(title, "fragment.getString(R.string.title_sound)");
            } else if (fragment instanceof EmotionFragment) {
                title = adapter.fragment.getString(R.string.title_emotion);
                k0_2.o(title, "{\n            fragment.g\u2026.title_emotion)\n        }");
            } else {
                title = adapter.fragment.getString(R.string.title_theme);
                k0_2.o(title, "{\n            fragment.g\u2026ng.title_theme)\n        }");
            }
            // TabTitleUtils builds the tab's title from the text, using the activity rather than
            // the pager's fragment as context.
            tab.d(TabTitleUtils.createTabTitle(activity, title));

        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Forwards one paid event to AppUtil.clientHolder with the oid, the ad, its unit id and
        // the mediation adapter class name; while no holder is set, the event is dropped.
        InterstitialAdWrapper self = (InterstitialAdWrapper) target;
        final String oid = self.oid;
        k0_2.o(adValue, "adValue");
        InterstitialAd ad = self.interstitialAd;
        String adUnitId = ad.getAdUnitId();
        k0_2.o(adUnitId, "interstitialAd.adUnitId");
        String adapterClassName = self.interstitialAd.getResponseInfo().getMediationAdapterClassName();
        s_2 clientHolder;
        if ((clientHolder = AppUtil.clientHolder) != null) {
            clientHolder.h(oid, adValue, ad, adUnitId, adapterClassName);
        }

    }
}
