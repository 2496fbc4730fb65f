/*
 * Holds three LiveData objects: items, loading and empty. The other fields are aliases of the same
 * objects, not copies.
 */
package app.theme.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

public final class MultipleViewModel extends ViewModel {
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    /**
     * Setting items, itemsView or dataList updates the same value.
     */
    public final MutableLiveData itemsView = this.items;
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData emptyView = this.empty;
    /** Whether the tried theme is here; the same object as empty (emptyView). */
    public final MutableLiveData<Boolean> themeExists = this.empty;
    public final MutableLiveData dataList = this.items;
}
