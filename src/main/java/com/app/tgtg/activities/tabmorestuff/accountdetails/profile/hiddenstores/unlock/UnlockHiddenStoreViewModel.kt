package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock

import androidx.lifecycle.ViewModel
import filters.FilterState
import repositories.ItemRepository
import storage.SettingsStore

class UnlockHiddenStoreViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore,
    val filterState: FilterState
) : ViewModel() {
    /** The repository that unlocks stores (the item repository). */
    @JvmField
    val repository: ItemRepository = itemRepository

    /** Unlocks the hidden store of [code] for the current user; true when the server unlocked one. */
    suspend fun unlock(code: String): Boolean = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val request = com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest(
            code = code, userId = config.AppConfig.instance.getUser().userId
        )
        val response = g7.RatingRepositoryHolder(true).api.unlockHiddenStore(request).blockingGet()
        !response.storeId.isNullOrEmpty()
    }
}
