package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Visibility flags for the three targets and the ad. Each LiveData is also exposed under a
 * raw-typed alias that points to the same object.
 */
public final class WallpaperViewModel extends ViewModel {

    public final MutableLiveData<Boolean> wallpaperVisible = new MutableLiveData<>();
    /**
     * This is the same instance, so posting through either field updates both.
     */
    public final MutableLiveData wallpaperVisibleData = wallpaperVisible;
    public final MutableLiveData<Boolean> lockscreenVisible = new MutableLiveData<>();
    public final MutableLiveData lockscreenVisibleData = lockscreenVisible;
    public final MutableLiveData<Boolean> bothVisible = new MutableLiveData<>();
    public final MutableLiveData bothVisibleData = bothVisible;
    public final MutableLiveData<Boolean> adVisible = new MutableLiveData<>();
    public final MutableLiveData adVisibleData = adVisible;
    /** The unlock sheet's loading flag (the rewarded ad is on its way). */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** Set once the rewarded ad has paid out: the sheet's button then applies instead of asking again. */
    public final MutableLiveData<Boolean> feedbackUnlock = new MutableLiveData<>();
    /** The sheet's button after the unlock: the host goes on to set the wallpaper. */
    public final MutableLiveData<Boolean> reservedServer = new MutableLiveData<>();
    /** The sheet's button before the unlock: the host asks for the rewarded ad. */
    public final MutableLiveData<Boolean> getButtonClick = new MutableLiveData<>();
}
