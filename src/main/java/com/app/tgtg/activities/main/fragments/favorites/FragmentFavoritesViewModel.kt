package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.LoadException
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import config.AppConfig
import kotlinx.coroutines.CancellationException
import repositories.ItemRepository

/**
 * The Favourites tab's data: the user's favourite items page by page (pages count from 1), and
 * un-favouriting through the API.
 */
class FragmentFavoritesViewModel(
    val itemRepository: ItemRepository
) : ViewModel() {

    val pageSize = 20

    /** The last page asked for; 0 before the first. */
    var page = 0
    var isLoading = false
    var isLastPage = false

    /** Each loaded page's items, in order. */
    val items = MutableLiveData<List<Item>>()
    /** True while a page loads. */
    val loadingState = MutableLiveData<Boolean>()
    /** A failure to show. */
    val errorState = MutableLiveData<Throwable>()
    /** False stops the host's scrolling while the empty state shows. */
    val scrollEnabled = MutableLiveData<Boolean>()
    /** The list's title. */
    val title = MutableLiveData<String>()
    /** How many favourites are loaded. */
    val count = MutableLiveData(0)

    fun nextPage(): Int = ++page

    /**
     * Loads [page] of the favourites and posts it to [items]. Throws [LoadException] (empty when
     * the first page has no rows) when there is nothing to add.
     */
    suspend fun loadFavorites(location: LatLngInfo?, page: Int, adapter: Any? = null): List<Item> {
        isLoading = true
        loadingState.postValue(true)
        try {
            val response = try {
                itemRepository.api.listItems(
                    ListItemRequest(
                        origin = location, userId = AppConfig.instance.getUser().userId,
                        page = page, pageSize = pageSize, favoritesOnly = true
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.postValue(e)
                throw LoadException(false, e)
            }
            val list = response.items.orEmpty()
            isLastPage = list.size < pageSize
            if (list.isEmpty() && page <= 1) {
                count.postValue(0)
                throw LoadException(true)
            }
            count.postValue((page - 1) * pageSize + list.size)
            items.postValue(list)
            return list
        } finally {
            isLoading = false
            loadingState.postValue(false)
        }
    }

    /** Sets the item's favourite flag on the server. */
    suspend fun setFavorite(itemId: String, favorite: Boolean) {
        itemRepository.api.setFavorite(itemId, SetFavoriteRequest(favorite))
    }
}
