package diy;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.CustomTheme2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.ErrorReporter;
import app.util.FileUtils;

/**
 * The save screen's state: the apply button waits behind the ad unlock; apply saves the theme
 * to files/custom_theme/diy/<timeStamp>.json and then asks the screen to apply it (exit).
 */
public final class DiyThemeSaveViewModel extends ViewModel {
    public DiyTheme theme;
    public final MutableLiveData<SaveState> saveState = new MutableLiveData<>(SaveState.AD_UNLOCK);
    public final MutableLiveData<Boolean> exit = new MutableLiveData<>();

    /** The rewarded ad was watched to the end. */
    public void onRewarded() {
        saveState.setValue(SaveState.APPLY);
    }

    public void save(Context context, CustomTheme2 custom) {
        DiyTheme diyTheme = new DiyTheme();
        diyTheme.metadata.timeStamp = System.currentTimeMillis();
        diyTheme.name = "DIY " + diyTheme.metadata.timeStamp;
        diyTheme.type = DiyTheme.TYPE_DIY;
        diyTheme.id = String.valueOf(diyTheme.metadata.timeStamp);
        diyTheme.theme = custom;
        File file = new File(FileUtils.getDir(context, "custom_theme/diy"), diyTheme.metadata.timeStamp + ".json");
        try {
            Files.write(file.toPath(), new Gson().toJson(diyTheme).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorReporter.report(e);
            return;
        }
        theme = diyTheme;
        exit.setValue(true);
    }
}
