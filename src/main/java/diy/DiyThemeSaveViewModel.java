package diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.CustomTheme2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.BitmapUtils;
import app.util.ErrorReporter;
import app.util.FileUtils;

/**
 * The save screen's state: the apply button waits behind the ad unlock; apply saves the theme
 * to files/custom_theme/diy/<timeStamp>.json (its picture beside it) and then asks the screen to apply it (exit).
 */
public final class DiyThemeSaveViewModel extends ViewModel {
    public DiyTheme theme;
    /**
     * Starts locked. onRewarded moves it to APPLY.
     */
    public final MutableLiveData<SaveState> saveState = new MutableLiveData<>(SaveState.AD_UNLOCK);
    public final MutableLiveData<Boolean> exit = new MutableLiveData<>();

    /** The rewarded ad was watched to the end. */
    public void onRewarded() {
        // This uses setValue, so it must be called on the main thread.
        saveState.setValue(SaveState.APPLY);
    }

    /** background: the picture the save screen shows, kept beside the theme as <timeStamp>.jpg. */
    public void save(Context context, CustomTheme2 custom, Drawable background) {
        DiyTheme diyTheme = new DiyTheme();
        // One time stamp names everything. 12345 gives the name "DIY 12345", the id "12345", and
        // 12345.json and 12345.jpg side by side, the jpg found again by id.
        diyTheme.metadata.timeStamp = System.currentTimeMillis();
        diyTheme.name = "DIY " + diyTheme.metadata.timeStamp;
        diyTheme.type = DiyTheme.TYPE_DIY;
        diyTheme.id = String.valueOf(diyTheme.metadata.timeStamp);
        diyTheme.theme = custom;
        File file = new File(FileUtils.getDir(context, "custom_theme/diy"), diyTheme.metadata.timeStamp + ".json");
        try {
            // Only a BitmapDrawable background is written, and any other leaves no picture. The
            // picture goes first, so if it fails the JSON is not written.
            if (background instanceof BitmapDrawable) {
                BitmapUtils.saveBitmap(((BitmapDrawable) background).getBitmap(), new File(file.getParentFile(), diyTheme.id + ".jpg"), Bitmap.CompressFormat.JPEG, 100);
            }
            Files.write(file.toPath(), new Gson().toJson(diyTheme).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On failure theme stays as it was and exit is not set, so the screen stays open.
            ErrorReporter.report(e);
            return;
        }
        // theme is set before exit, so whatever observes exit can already read it.
        theme = diyTheme;
        exit.setValue(true);
    }
}
