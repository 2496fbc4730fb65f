package app.theme.home

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.ItemKt

internal suspend fun ThemeListViewModel.loadMoreCoroutine() {
    // The fetch runs before the current list is read, so the list used is the one present when the
    // response arrives.
    val data = fetchThemes()
    val messages = itemsLiveData.value
    if (!messages.isNullOrEmpty()) {
        // The loading row that loadMore appended is taken away, and new themes and ads are merged
        // after the existing list.
        val messagesWithLoading = (messages - LoadingItem).toMutableList()

        when {
            data.themes.isNullOrEmpty() -> {
                hasMore = false
                itemsLiveData.value = messagesWithLoading
            }
            else -> {
                hasMore = true
                ThemeListViewModel.mergeWithAds(this, messagesWithLoading, ItemKt.toThemeItems(data.themes))
                itemsLiveData.value = messagesWithLoading
                page += 1
            }
        }
    }
    // Cleared even when no list existed, so a later load-more is not blocked.
    loadingMore = false
}
