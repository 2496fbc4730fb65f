/*
 * Holds the rows shown by the background picker. The constructor seeds two built-in entries,
 * gallery then camera, and then starts FetchBackgroundCoroutine in viewModelScope, which is
 * cancelled when the model is cleared. loadBackgrounds fetches background groups from MakerServer,
 * posts whether the fetch failed to dataError, and turns the groups into rows with
 * buildLayoutItems. buildLayoutItems puts the built-in entries under the first header, or under a
 * "Hot" fallback header when no groups are available.
 */
package quadafen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import creator.MakerServer;

import com.google.gson.reflect.TypeToken;

import com.ikeyboard.theme.panda.R;
import com.bralerix.tortaren.model.Background;
import com.bralerix.tortaren.model.BackgroundGroup;
import com.bralerix.tortaren.model.BackgroundLayoutItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TortaRenViewModel extends ViewModel {
    public final MutableLiveData<List<BackgroundLayoutItem>> layoutItemsData = new MutableLiveData();
    /**
     * The same object as layoutItemsData, so a value posted to either is seen by observers of
     * both.
     */
    public final MutableLiveData<List<BackgroundLayoutItem>> layoutItems = this.layoutItemsData;
    /**
     * Built-in entries, listed in insertion order.
     */
    public final ArrayList<Background> backgrounds = new ArrayList<>();
    /** True when the maker's backgrounds can't be had (offline). */
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();

    public TortaRenViewModel() {
        this.backgrounds.add(new Background(null, null, R.drawable.ic_custom_theme_gallery, 2));
        this.backgrounds.add(new Background(null, null, R.drawable.ic_custom_theme_camera, 1));
        // Launched last, so the built-in entries are already in place when rows are built.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchBackgroundCoroutine(this));
    }

    /** The picker's rows from the maker's background groups (the fallback rows when they can't be had). */
    public final List<BackgroundLayoutItem> loadBackgrounds() {
        // A null result means the fetch failed. An empty list still counts as success but falls
        // back to the built-in rows below.
        List<BackgroundGroup> groups = MakerServer.get("maker/backgrounds", new TypeToken<List<BackgroundGroup>>() {}.getType());
        // postValue is used because this can run off the main thread.
        dataError.postValue(groups == null);
        return buildLayoutItems(this, groups);
    }

    // Item types: 1 = background, 2 = group header, 3 = built-in entry (gallery / camera).
    public static final List<BackgroundLayoutItem> buildLayoutItems(TortaRenViewModel viewModel, List<BackgroundGroup> backgroundGroups) {
        Objects.requireNonNull(viewModel);
        ArrayList<BackgroundLayoutItem> items = new ArrayList();
        // With the two built-ins, the fallback gives 13 rows: a header, 2 built-in entries and 10
        // placeholders.
        if (backgroundGroups == null || backgroundGroups.isEmpty()) {
            BackgroundGroup hotGroup = new BackgroundGroup("Hot", viewModel.backgrounds);
            items.add(new BackgroundLayoutItem(2, hotGroup));
            for (int i = 0; i < viewModel.backgrounds.size(); i++) {
                items.add(new BackgroundLayoutItem(3, viewModel.backgrounds.get(i)));
            }
            // Empty placeholder entries while no groups are available.
            for (int i2 = 0; i2 < 10; i2++) {
                items.add(new BackgroundLayoutItem(1, new Background(null, null, 0)));
            }
            return items;
        }
        for (int gp = 0; gp < backgroundGroups.size(); gp++) {
            BackgroundGroup group = backgroundGroups.get(gp);
            items.add(new BackgroundLayoutItem(2, group));
            // Only the first group also gets the built-in entries and one bundled asset
            // background. For example, groups A with 3 items and B with 2 give: A header, 2
            // built-ins, asset, 3 A items, B header, 2 B items, which is 10 rows.
            if (gp == 0) {
                for (int i3 = 0; i3 < viewModel.backgrounds.size(); i3++) {
                    items.add(new BackgroundLayoutItem(3, viewModel.backgrounds.get(i3)));
                }
                items.add(new BackgroundLayoutItem(1, new Background("file:///android_asset/images/theme/custom_background_1.webp", "file:///android_asset/images/theme/custom_background_1.webp", 0)));
            }
            for (int i2 = 0; i2 < group.resources.size(); i2++) {
                Background background = group.resources.get(i2);
                items.add(new BackgroundLayoutItem(1, background));
            }
        }
        return items;
    }
}
