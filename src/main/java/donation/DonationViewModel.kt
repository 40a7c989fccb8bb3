/*
 * Keeps the donation item in a ViewModel, where it survives configuration changes, and offers a
 * suspend fetch of an item by id through ItemFetcher.
 */
package donation

import androidx.lifecycle.ViewModel
import app.repository.ItemFetcher
import com.app.tgtg.model.remote.item.response.Item

/** The donation screen's state: the donation item shown and paid for. */
class DonationViewModel : ViewModel() {
    lateinit var currentItem: Item
}

/** The item [itemId] from the backend, for the current user. */
suspend fun fetchItem(itemId: String): Item = ItemFetcher(itemId)()
