/*
 * Holds the item screen's state as LiveData that the activity observes. loadItem resolves the id,
 * from the item_id argument or else by finding the store's item in a listing. It then fetches the
 * item, publishes it with the loading flags, and only afterwards asks for nearby items.
 * toggleFavorite and refresh change or reload the published item. The LiveData values are set
 * directly, so the suspend functions must be called on the main thread; viewModelScope, which
 * refresh uses, runs there.
 */
package com.app.tgtg.activities.itemview

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import config.AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import repositories.ItemRepository
import storage.SettingsStore

/**
 * The item screen's state: the item named by the "item_id" argument, loaded from the backend
 * (ItemRepository.api), its favourite toggle, the nearby stores and the loading flags the screen's
 * shared observers show.
 */
class ItemViewViewModel(
    val itemRepository: ItemRepository,
    val settingsStore: SettingsStore,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The item shown (null until loaded). */
    @JvmField
    val item = MutableLiveData<Item>()

    /** True once an item is loaded and shown (favourite tooltip, item-view tracking). */
    @JvmField
    val itemShown = MutableLiveData<Boolean>()

    /** Other items near this one (the nearby stores module). */
    @JvmField
    val nearbyItems = MutableLiveData<List<Item>>()

    /** Loading overlay shown while the item loads. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** The new favourite state after a successful toggle. */
    @JvmField
    val favoriteChanged = MutableLiveData<Boolean>()

    /** Closes the screen; false (the item could not be loaded) shows an error first. */
    @JvmField
    val closeScreen = MutableLiveData<Boolean>()

    /** True when the screen was opened without an item id. */
    @JvmField
    val missingItemId = MutableLiveData<Boolean>()

    /** Whether the bottom status bar is shown (set when its animation starts). */
    var isBottomBarShown = false

    /** Set when the item must be fetched again the next time the screen resumes. */
    var needsRefresh = false

    /** A checkout waits to be opened (cleared when the reserve button opens it). */
    @JvmField
    var pendingCheckout = false

    @JvmField
    val eventTracker: Analytics = Analytics

    fun trackEvent(event: AnalyticsEvent) = Analytics.trackEvent(event)

    /**
     * SavedStateHandle carries the screen's launch arguments, so this is the id the screen was
     * started with.
     */
    private fun itemId(): String? = savedStateHandle.get<String>("item_id")

    /**
     * Opened for a store ("store_id", the address module's store link): the store's item among the
     * items the backend lists, or null when it has none (or the list fails).
     */
    private suspend fun storeItemId(): String? {
        // Without a store_id no listing request is made.
        val storeId = savedStateHandle.get<String>("store_id") ?: return null
        return try {
            // Only the first page of up to 100 items is searched, and the first item whose store
            // matches wins; a match without an item id gives null.
            itemRepository.api.listItems(ListItemRequest(userId = userId(), page = 1, pageSize = 100))
                .items.orEmpty().firstOrNull { it.store.store_id == storeId }?.information?.itemId
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the general catch below cannot swallow it and keep a
            // cancelled coroutine running; the other catches in this class do the same.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any failure reading the user gives null, and requests are then sent without a user id.
     */
    private fun userId(): String? = try {
        AppConfig.instance.getUser().userId
    } catch (e: Exception) {
        null
    }

    /**
     * Loads the item from the backend and shows it, then its nearby items. A missing id or a failed
     * load reports false on [closeScreen].
     */
    suspend fun loadItem() {
        // An item_id argument is used as is, with no listing call; the store lookup runs only when
        // that argument is absent.
        val id = itemId() ?: storeItemId()
        // An empty id is treated the same as a missing one.
        if (id.isNullOrEmpty()) {
            isLoading.value = false
            closeScreen.value = false
            return
        }
        // A failed fetch ends the same way as a missing id: the overlay is hidden and closeScreen
        // gets false.
        val loaded = try {
            itemRepository.api.getItem(id, ItemRequest(userId = userId()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isLoading.value = false
            closeScreen.value = false
            return
        }
        // The item is published before itemShown, so observers of itemShown always find the item
        // set; nearby items load only after that and never delay the item.
        item.value = loaded
        isLoading.value = false
        itemShown.value = true
        loadNearby(loaded)
    }

    /** Items around this one's pickup location, without this one. Nothing is shown when it fails. */
    private suspend fun loadNearby(current: Item) {
        val nearby = try {
            // Searches a 5.0 radius around this item's pickup location and takes one page of 10.
            itemRepository.api.listItems(
                ListItemRequest(origin = current.pickupLocation.latLngInfo, radius = 5.0, userId = userId(), page = 1, pageSize = 10)
            ).items.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure nearbyItems keeps whatever it held before.
            return
        }
        // For example, 10 results that include this item leave 9; an empty remainder is not
        // published.
        val others = nearby.filter { it.information.itemId != current.information.itemId }
        if (others.isNotEmpty()) nearbyItems.value = others
    }

    /** Fetches the item again (the screen resumed after something changed it). */
    fun refresh() {
        // The flag is cleared before the reload starts, so a resume during the fetch does not
        // trigger another one.
        needsRefresh = false
        viewModelScope.launch { loadItem() }
    }

    /**
     * Sets the item's favourite state to the opposite on the backend; on success the shown item and
     * [favoriteChanged] get the new state and the favourites list is marked for reload.
     */
    suspend fun toggleFavorite(current: Item) {
        val id = current.information.itemId ?: return
        // The new state is derived from the passed item, not from item.value.
        val favorite = !current.favorite
        try {
            // The response is closed straight away; only whether the call throws matters here.
            itemRepository.api.setFavorite(id, SetFavoriteRequest(favorite)).close()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure nothing changes and nothing is signalled, so the screen keeps the old
            // state.
            return
        }
        // copy gives a new Item, so observers of item receive a changed value.
        item.value = current.copy(favorite = favorite)
        usersettings.AppSettingsModule.setFavoritesChanged(true)
        favoriteChanged.value = favorite
    }
}
