package emoticon

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * One text-face pack passed in ("key_title", "key_emoticons"): its download state and progress.
 */
class EmoticonContentViewModel(intent: Intent) : ViewModel() {
    val title: String = intent.getStringExtra("key_title") ?: ""
    val emoticons: ArrayList<String> = intent.getStringArrayListExtra("key_emoticons") ?: ArrayList()
    val idleStatus = 0
    val downloadingStatus = 1
    val completedStatus = 2
    var currentStatus = idleStatus
    val progressLiveData = MutableLiveData(0)
    val stateLiveData = MutableLiveData(DownloadState.DOWNLOAD)

    fun updateState() {
        stateLiveData.value = when (currentStatus) {
            downloadingStatus -> DownloadState.DOWNLOADING
            completedStatus -> DownloadState.DOWNLOADED
            else -> DownloadState.DOWNLOAD
        }
    }
}
