package emoticon

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * One text-face pack passed in ("key_title", "key_emoticons", icon as "key_icon" resource or
 * "key_icon_url"): its download state and progress, and the exit after apply.
 */
class EmoticonContentViewModel(intent: Intent) : ViewModel() {
    val title = MutableLiveData(intent.getStringExtra("key_title") ?: "")
    val emoticons = MutableLiveData(intent.getStringArrayListExtra("key_emoticons") ?: ArrayList())
    val iconRes = MutableLiveData(intent.getIntExtra("key_icon", 0))
    val iconUrl = MutableLiveData(intent.getStringExtra("key_icon_url") ?: "")
    val exit = MutableLiveData(false)
    /**
     * Codes for currentStatus, which updateState turns into a DownloadState.
     */
    val idleStatus = 0
    val downloadingStatus = 1
    val completedStatus = 2
    var currentStatus = idleStatus
    val progressLiveData = MutableLiveData(0)
    val stateLiveData = MutableLiveData(DownloadState.DOWNLOAD)

    /**
     * Publishes currentStatus to stateLiveData. Call it after each change, since currentStatus
     * itself is not observed. Any code other than 1 or 2 shows DOWNLOAD.
     */
    fun updateState() {
        stateLiveData.value = when (currentStatus) {
            downloadingStatus -> DownloadState.DOWNLOADING
            completedStatus -> DownloadState.DOWNLOADED
            else -> DownloadState.DOWNLOAD
        }
    }
}
