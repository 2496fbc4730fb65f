/*
 * Holds the wallpaper page's list and its empty flag as LiveData; wallpapersData and emptyData are
 * raw-typed references to the same two objects, so a value set through one is seen through the
 * other.
 */
package app.wallpaper2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import java.util.List;

public final class WallpaperManageViewModel extends ViewModel {
    public final MutableLiveData<List<WallpaperManagerItem>> wallpapers = new MutableLiveData<>();
    public final MutableLiveData wallpapersData;
    public final MutableLiveData<Boolean> emptyFlag;
    public final MutableLiveData emptyData;

    public WallpaperManageViewModel() {
        wallpapersData = wallpapers;
        emptyFlag = new MutableLiveData<>();
        emptyData = emptyFlag;
    }

}
