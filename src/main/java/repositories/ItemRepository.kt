/*
 * Item lookups against the backend. fetchAllergens returns null rather than throwing, both for a
 * null id, without any network call, and for any failed call.
 */
package repositories

import filters.FilterState
import g7.ApiService
import storage.LocationManager
import storage.SettingsStore

class ItemRepository(
    val api: ApiService,
    val accountRepository: AccountRepository,
    val locationManager: LocationManager,
    val settingsStore: SettingsStore,
    val filterState: FilterState
) {

    /** The link to the item's allergen information, or null when it can't be had. */
    suspend fun fetchAllergens(itemId: String?): String? {
        if (itemId == null) return null
        return try {
            api.getAllergensUrl(itemId).url
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
