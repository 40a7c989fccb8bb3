/*
 * A suspending call that uses BackendClient.apiService if it is set. Otherwise it uses the api of
 * the shared client, creating and storing one on first use. It then requests itemId for the
 * current user's id.
 */
package app.repository

import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import config.AppConfig
import g7.BackendClient

/** Fetches one item from the backend for the current user (the app's authorized client). */
class ItemFetcher(private val itemId: String) {

    suspend operator fun invoke(): Item {
        val api = BackendClient.apiService
            ?: (BackendClient.instance ?: BackendClient(true).also { BackendClient.instance = it }).api
        return api.getItem(itemId, ItemRequest(userId = AppConfig.instance.getUser().userId))
    }
}
