/*
 * Removes one hidden store for the current user when invoked as a no-argument callback. It first
 * switches the screen to its loading state and empties the adapter. Then, in the view model's
 * coroutine scope, it sends a removal request built from the item's store ID and the current
 * user's ID, and reloads the list whether the call succeeds or fails.
 */
package app.hiddenstores

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class DeleteItemAction(private val activity: HiddenStoresActivity, private val item: Item) : () -> Unit
{
    override fun invoke()
    {
        activity.binding.run {
            loading.visibility = View.VISIBLE
            content.visibility = View.GONE
        }

        activity.adapter.run {
            items.clear()
            notifyDataSetChanged()
        }

        activity.viewModel().run {
            viewModelScope.launch {
                try
                {
                    repository.api.run {
                        removeHiddenStore(
                            RemoveHiddenStoreRequest(
                                item.store.store_id,
                                userSettings.currentUser().userId
                            )
                        )
                    }

                    reload()
                }
                catch (e: CancellationException)
                {
                    // Cancellation is a subclass of Exception, so it is rethrown here to keep a
                    // cancelled coroutine from falling into the generic handler and reloading.
                    throw e
                }
                catch (e: Exception)
                {
                    // The error is shown and the list loaded again, which also hides the spinner.
                    util.DimensionUtils.showError(activity, e)
                    reload()
                }
            }
        }
    }
}
