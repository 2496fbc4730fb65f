package sound

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The keyboard-sound try-out screen: the sound volume read from and written to the settings.
 */
class KeyboardSoundTryViewModel : ViewModel() {
    val volume = MutableLiveData<Float>()

    init {
        // Loading starts as soon as the ViewModel exists; volume has no value until it finishes.
        getSoundVolume()
    }

    /** Reads the saved volume into [volume] (0.5 when none is saved). */
    @Suppress("UNCHECKED_CAST")
    fun getSoundVolume() {
        viewModelScope.launch {
            // Assigned after the IO read, back on the launch context, so setValue runs on the main
            // thread.
            volume.value = withContext(Dispatchers.IO, SoundVolumeLoader(null) as suspend CoroutineScope.() -> Float)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setKeyboardSoundVolume(value: Float) {
        // Updated at once for observers; the settings write below runs later on IO.
        volume.value = value
        // Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared before it
        // runs.
        viewModelScope.launch(Dispatchers.IO, block = SoundVolumeSetter(value, null) as suspend CoroutineScope.() -> Unit)
    }
}
