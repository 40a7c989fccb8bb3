/*
 * Refreshes a checkout item. The item is fetched by id on the IO dispatcher and stored in saved
 * state. Any exception is posted to the view model's error live data.
 */
package app.checkout.coroutines

import app.repository.ItemFetcher
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateItemCoroutine(
    private val viewModel: EmbeddedCheckoutViewModel,
    private val itemId: String,
) {
    suspend operator fun invoke() {
        try {
            val item: Item = withContext(Dispatchers.IO) {
                ItemFetcher(itemId)()
            }
            viewModel.savedState["item"] = item
            // This overwrites the fetched item with whatever currentItem() returns, read after the
            // first write.
            viewModel.savedState["item"] = viewModel.currentItem()
        } catch (exception: Exception) {
            viewModel.errorLiveData().postValue(exception)
        }
    }
}
