package app.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val items = MutableLiveData<List<SettingsItem>>()
    /**
     * Exposes the same mutable instance, so callers can also write to it.
     */
    val itemsView = items

    init {
        viewModelScope.launch {
            // Settings load off the main thread on the IO dispatcher; the result is posted
            // back on the main thread so LiveData observers see it there.
            val res = withContext(Dispatchers.IO) {
                loadSettings(application)
            }
            items.value = res
        }
    }
}
