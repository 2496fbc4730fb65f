package sound

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The keyboard-sound try-out screen: the sound volume written to the settings.
 */
class KeyboardSoundTryViewModel : ViewModel() {
    val volume = MutableLiveData<Float>()

    @Suppress("UNCHECKED_CAST")
    fun setKeyboardSoundVolume(value: Float) {
        volume.value = value
        viewModelScope.launch(Dispatchers.IO, block = SoundVolumeSetter(value, null) as suspend CoroutineScope.() -> Unit)
    }
}
