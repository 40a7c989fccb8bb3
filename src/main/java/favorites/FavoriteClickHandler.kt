/*
 * Used as a tap callback for bucket entries. It ignores anything that is not an Item or has no
 * item id, and runs the backend call in the activity's lifecycle scope, so leaving the screen
 * cancels it.
 */
package favorites

import androidx.lifecycle.lifecycleScope
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import listing.BucketEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A heart tap on a nearby store of the item screen: flips that item's favourite state on the
 * backend and marks the favourites list for reload. The item the screen shows is left as it is.
 */
class FavoriteClickHandler(private val activity: ItemViewActivity) : (BucketEntry) -> Unit {

    override fun invoke(change: BucketEntry) {
        val item = change as? Item ?: return
        val id = item.information.itemId ?: return
        activity.lifecycleScope.launch {
            try {
                // Sends the opposite of the item's favourite flag as read at tap time, and closes
                // the response at once because only success matters. item.favorite is not changed
                // here, so two quick taps send the same value.
                activity.viewModel.itemRepository.api.setFavorite(id, SetFavoriteRequest(!item.favorite)).close()
                // Set only after the call returns, so a failed request leaves the favourites list
                // unmarked.
                usersettings.AppSettingsModule.setFavoritesChanged(true)
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being swallowed by the
                // catch below.
                throw e
            } catch (e: Exception) {
                // The heart keeps its old state; nothing changed on the backend.
            }
        }
    }
}
