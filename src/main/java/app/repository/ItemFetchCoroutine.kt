package app.repository

import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import config.AppConfig
import g7.RatingRepositoryHolder

/** Fetches one item from the backend for the current user (the app's authorized client). */
class ItemFetchCoroutine(private val itemId: String) {

    suspend operator fun invoke(): Item {
        val api = RatingRepositoryHolder.apiService
            ?: (RatingRepositoryHolder.instance ?: RatingRepositoryHolder(true).also { RatingRepositoryHolder.instance = it }).api
        return api.getItem(itemId, ItemRequest(userId = AppConfig.instance.getUser().userId))
    }
}
