package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import config.AppConfig
import kotlinx.coroutines.launch
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import navigation.ScreenState
import navigation.NavigateEvent
import repositories.ItemRepository
import storage.SettingsStore

class HiddenStoresViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore
) : ViewModel() {

    /** The signed-in user, read from the session. */
    class SessionUsers {
        fun currentUser(): UserData = AppConfig.instance.getUser()
    }

    val repository: ItemRepository
        get() = itemRepository

    val userSettings = SessionUsers()

    /** The unlocked stores' items; null while loading. */
    val stores = MutableLiveData<List<Item>?>()

    /** Failed loads. */
    val error = MutableLiveData<Throwable?>()

    /** The screens this one opens (SwitchObserver's hidden-stores branch starts them). */
    val navigation = MutableLiveData<ScreenState>()

    /** Opens the unlock screen; its result reloads the list. */
    fun openUnlock() {
        navigation.value = NavigateEvent(UnlockHiddenStoreActivity::class.java).apply { forResult = true }
    }

    /** Loads the list again in the view model's scope. */
    fun refresh() {
        stores.value = null
        viewModelScope.launch { reload() }
    }

    /** Loads the user's items from the backend and posts them. */
    suspend fun reload() {
        try {
            val response = repository.api.listItems(ListItemRequest(userId = userSettings.currentUser().userId, hiddenStoresOnly = true))
            stores.value = response.items ?: emptyList()
        } catch (e: Exception) {
            error.value = e
            stores.value = emptyList()
        }
    }
}
