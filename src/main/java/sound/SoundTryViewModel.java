/*
 * Holds the state of a screen that previews one sound, read from the launching Intent under
 * "key_sound", and can apply it as the key sound. The constructor does all setup: with a sound and
 * a network connection it reads the saved sound setting and picks an icon by sound type. Type 4
 * uses the theme icon, type 3 another package's resources and other types this app's resources,
 * while type 5 is either marked ready or starts a download. Without a sound or a connection it
 * raises soundOff instead. refreshApplyState turns soundTitle, the type and downloadState into an
 * applyState value, and apply writes the new setting and calls it again.
 */
package sound;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.panda.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import a4.SoundDownloadCallback;

import app.permission.Theme;
import app.permission.ThemeManager;

import app.util.NetworkUtils;

import bh.ResourceHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ig.SoundManager;

import lc.DownloadTask;

import app.bootstrap.AppContextProvider;

import td.SettingsService;

public final class SoundTryViewModel extends ViewModel {

    public final MutableLiveData<Boolean> error;

    /**
     * Same object as error under a raw type; loadingData, iconDrawableData, applyStateData and
     * progressData pair with their fields the same way, so writes through either name reach the
     * same observers.
     */
    public final MutableLiveData errorData;

    /**
     * Set true for a type 2 sound while its icon is looked up, and for type 5 to whether the file
     * is already downloaded.
     */
    public final MutableLiveData<Boolean> loading;

    public final MutableLiveData loadingData;

    /**
     * Fixed codes compared against downloadState: 1 while a download runs, 2 once the file is on
     * disk and can be applied.
     */
    public final int downloadingState;

    public final int applyingState;

    public final MutableLiveData<Drawable> iconDrawable = new MutableLiveData<>();

    public final MutableLiveData iconDrawableData = iconDrawable;

    public final MutableLiveData<SoundApplyState> applyState = new MutableLiveData<>();

    public final MutableLiveData applyStateData = applyState;

    public final MutableLiveData<Integer> progress;

    public final MutableLiveData progressData;

    /**
     * Set true only when the intent had no sound or there was no network connection.
     */
    public final MutableLiveData<Boolean> soundOff;

    public int downloadState;

    /**
     * Null when the intent carried no "key_sound" extra, in which case refreshApplyState and apply
     * return at once.
     */
    public Sound sound;

    /**
     * Set only for a type 5 sound that has a non-blank preview.
     */
    public final MutableLiveData<String> previewUrl = new MutableLiveData<>();

    /**
     * The saved sound setting read in the constructor, or the value apply last wrote; it stays
     * null when the constructor skipped setup.
     */
    public String soundTitle;

    /** Set once the sound is applied; the screen then opens the sound try screen. */
    public final MutableLiveData<Boolean> appliedData = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        // Releases the shared ResourceHolder instance when the view model is cleared, before the
        // base class's own cleanup.
        ResourceHolder holder = ResourceHolder.getInstance();
        holder.release();
        super.onCleared();
    }

    /**
     * Chooses applyState in priority order: APPLIED when soundTitle ends with the sound's
     * non-blank name or package, APPLY for any type other than 2 or 5. For types 2 and 5 it is
     * DOWNLOADING while downloadState equals 1, APPLY once it equals 2, and DOWNLOAD otherwise.
     * Example: soundTitle "pack.rain" and name "rain" give APPLIED whatever the type, because an
     * end match is enough.
     */
    public final void refreshApplyState() {
        SoundApplyState state = SoundApplyState.APPLIED;
        SoundApplyState state2 = SoundApplyState.APPLY;
        Sound sound = this.sound;
        if (sound == null) {
            return;
        }
        String et = soundTitle;
        if (!(et == null || StringsKt.isBlank(et))) {
            String name = sound.name;
            if (!(name == null || StringsKt.isBlank(name)) && et.endsWith(sound.name)) {
                applyState.setValue(state);
                return;
            }
            String pkgName = sound.pkgName;
            if (!(pkgName == null || StringsKt.isBlank(pkgName)) && et.endsWith(sound.pkgName)) {
                applyState.setValue(state);
                return;
            }
        }
        int type = sound.type;
        if (5 != type && 2 != type) {
            applyState.setValue(state2);
            return;
        }
        int current = downloadState;
        if (current == downloadingState) {
            applyState.setValue(SoundApplyState.DOWNLOADING);
            return;
        }
        if (current == applyingState) {
            applyState.setValue(state2);
            return;
        }
        applyState.setValue(SoundApplyState.DOWNLOAD);
    }

    /**
     * Apply: a downloaded sound's file, a sound app's package or a built-in sound's name becomes
     * the keyboard's key sound.
     */
    public final void apply() {
        if (sound == null) {
            return;
        }
        // Types 2 and 5 store the SoundManager download path, type 3 the package name and any
        // other type the name.
        String setting = sound.type == 2 || sound.type == 5 ? SoundManager.getInstance().getDownloadPath(sound)
                : sound.type == 3 ? sound.pkgName : sound.name;
        SettingsService.setSoundSetting(setting);
        // soundTitle is updated before refreshApplyState, so a type 3 sound with a non-blank
        // package, or a type other than 2, 3 and 5 with a non-blank name, comes out APPLIED.
        soundTitle = setting;
        refreshApplyState();
        // Set last, so applyState already holds its new value when observers of appliedData react.
        appliedData.setValue(true);
    }

    public SoundTryViewModel(Intent intent) {
        super();
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.loading = new MutableLiveData<>(Boolean.FALSE);
        this.loadingData = loading;
        this.soundOff = new MutableLiveData<>(Boolean.FALSE);
        this.progress = new MutableLiveData<>(Integer.valueOf(0));
        this.progressData = progress;
        this.error = new MutableLiveData<>(Boolean.FALSE);
        this.errorData = error;
        this.downloadingState = 1;
        this.applyingState = 2;
        // 0 matches neither code, so a type 2 or 5 sound shows DOWNLOAD until the file is found or
        // a download starts.
        this.downloadState = 0;
        // getParcelableExtra gives null when the extra is absent, which leads to the soundOff
        // branch below.
        sound = (Sound) intent.getParcelableExtra("key_sound");
        if (sound != null && NetworkUtils.isNetworkConnected(
                AppContextProvider.getInstance().getContext())) {
            ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
            Theme theme = themeManager.currentTheme;
            AppContextProvider.getInstance().getContext();
            soundTitle = SettingsService.getSoundSetting("Sound Off");

            // A saved "Theme.Sound" setting needs a current theme that is valid; with no theme or
            // an invalid one, the screen treats the sound as off and stores "Default".
            if ((theme == null || !theme.isValid())
                    && Intrinsics.areEqual("Theme.Sound", soundTitle)) {
                soundTitle = "Sound Off";
                AppContextProvider.getInstance().getContext();
                SettingsService.setSoundSetting("Default");
            }
            Sound sound = this.sound;
            if (sound != null) {
                int soundType = sound.type;
                // Type 4 takes the current theme's icon, type 5 sets up preview and download, and
                // every other type looks up an icon drawable.
                if (soundType != 4) {
                    if (soundType != 5) {
                        Context context = AppContextProvider.getInstance().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Resources resources = context.getResources();
                        Context tmpContext = context;
                        // getIdentifier returns 0 when no resource matches, and 0 here always
                        // leads to the fallback image below.
                        int iconId = 0;
                        if (sound.type != 3) {
                            if (sound.type == 2) {
                                loadingData.setValue(Boolean.TRUE);
                            }
                            iconId = resources.getIdentifier(
                                    sound.icon, "drawable", context.getPackageName());
                        } else {
                            try {
                                // Flag 2 is Context.CONTEXT_IGNORE_SECURITY; the other package's
                                // resources are searched for "ic_preview", and a package that is
                                // not installed leaves iconId at 0.
                                tmpContext = context.createPackageContext(
                                        sound.pkgName, 2);
                                Intrinsics.checkNotNullExpressionValue(
                                        tmpContext,
                                        "context.createPackageCon…                        )");
                                Resources resources2 = tmpContext.getResources();
                                iconId = resources2.getIdentifier(
                                        "ic_preview", "drawable", sound.pkgName);
                            } catch (PackageManager.NameNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (iconId == 0) {
                            // fall back to the bundled image, which lives in this app's resources
                            tmpContext = context;
                            iconId = R.drawable.sound_item_img;
                        }

                        // If even the chosen id fails to load, the bundled image is loaded from
                        // this app's context, because tmpContext may belong to another package.
                        try {
                            iconDrawable.setValue(
                                    ContextCompat.getDrawable(tmpContext, iconId));
                        } catch (Exception e2) {
                            e2.printStackTrace();

                            iconDrawable.setValue(
                                    ContextCompat.getDrawable(
                                            context, R.drawable.sound_item_img));
                        }
                    } else {
                        String sp = sound.preview;
                        // result is 1 for a missing or blank preview, which skips setting
                        // previewUrl.
                        int result = sp == null || StringsKt.isBlank(sp) ? 1 : 0;
                        if (result == 0) {
                            previewUrl.setValue(sound.preview);
                        }
                        SoundManager soundManager = SoundManager.getInstance();
                        boolean isDownloaded = soundManager.isDownloaded(this.sound);
                        loadingData.setValue(isDownloaded);
                        if (isDownloaded) {
                            // A file already on disk goes straight to the applyable state;
                            // otherwise the download below starts.
                            downloadState = applyingState;
                        } else {
                            Sound sound2 = this.sound;
                            if (sound2 != null && 5 == sound2.type) {
                                sound2.isDownloading = true;
                                downloadState = downloadingState;
                                // The task saves to the same download path that apply stores for
                                // type 5, and the callback receives this view model.
                                DownloadTask dt = new DownloadTask();
                                dt.url = sound2.download_url;
                                SoundManager sm = SoundManager.getInstance();
                                dt.savePath = sm.getDownloadPath(sound2);
                                dt.callback = new SoundDownloadCallback(sound2, this, 4);
                                dt.start();
                            }
                        }
                    }
                } else {
                    // Uses the current theme's icon, or the app icon ic_icon when there is no
                    // theme or it gives no icon.
                    Drawable refreshKbTheme = null;
                    Theme theme2 = themeManager.currentTheme;
                    if (theme2 != null) {
                        Drawable icon = theme2.getIcon();
                        refreshKbTheme = icon;
                    }
                    MutableLiveData iconDrawableData = this.iconDrawableData;
                    if (refreshKbTheme == null) {
                        refreshKbTheme =
                                ContextCompat.getDrawable(
                                        AppContextProvider.getInstance().getContext(),
                                        R.drawable.ic_icon);
                    }
                    iconDrawableData.setValue(refreshKbTheme);
                }
                // Runs after all setup, so the first applyState reflects the downloadState chosen
                // above.
                refreshApplyState();
            }
        } else {
            this.soundOff.setValue(Boolean.TRUE);
        }
    }
}
