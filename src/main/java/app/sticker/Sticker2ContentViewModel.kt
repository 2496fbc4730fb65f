package app.sticker

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.model.Sticker2
import store.StickerManager

/**
 * One sticker group passed in as "key_sticker_group": its stickers and author, its save
 * ("download") state and progress, the result returned to the caller and the exit after apply.
 */
class Sticker2ContentViewModel(intent: Intent) : ViewModel() {
    /**
     * Null when the intent lacks the extra; the state then stays null and the lists stay empty.
     */
    val group: Sticker2.StickerGroup? = intent.getSerializableExtra("key_sticker_group") as Sticker2.StickerGroup?
    val groupName: String = group?.name ?: ""
    val stickers = MutableLiveData<List<String>>(group?.stickers ?: emptyList())
    val info = MutableLiveData(group?.author ?: "")
    val avatar = MutableLiveData(group?.authorIcon ?: "")
    /**
     * The suffix match ignores case, so "a.GIF" counts; false when there is no group.
     */
    val isGif = group?.stickers?.any { it.endsWith(".gif", true) } == true
    val exit = MutableLiveData(false)
    val idleState = 0
    val savingState = 1
    /**
     * Plain ints, not LiveData: after changing state, call updateState so the UI sees it.
     */
    var state = idleState
    val progressEntity = MutableLiveData(0)
    val resultEntity = MutableLiveData<Intent>()
    val stickerState = MutableLiveData<StickerState>()

    init {
        updateState()
    }

    fun updateState() {
        stickerState.value = when {
            group == null -> null
            // While saving, the button stays DOWNLOAD even for a group that is already saved; the
            // saved check comes only after this.
            state == savingState -> StickerState.DOWNLOAD
            StickerManager.getInstance().isSaved(groupName) -> StickerState.APPLIED
            else -> StickerState.DOWNLOAD
        }
    }

    fun saveSticker(): Boolean = StickerManager.getInstance().saveGroup(group)
}
