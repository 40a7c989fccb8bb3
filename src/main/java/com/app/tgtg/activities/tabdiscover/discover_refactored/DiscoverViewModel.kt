/*
 * Fetches the feed once per model unless forced, keeps the visible buckets in _buckets and posts
 * them to bucketRows, with the optional how-it-works card in front. The loaded flag turns repeated
 * fetchBuckets calls into no-ops until a failure clears it. The stored host is what the error's
 * retry reuses. fetchBucket later swaps one bucket for a newer page in _buckets only, and refresh
 * re-posts the stored list after the view was rebuilt.
 */
package com.app.tgtg.activities.tabdiscover.discover_refactored

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import config.AppConfig
import errors.OrderListError
import host.ScrollState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import repositories.AccountRepository
import repositories.ItemRepository
import settings.UserSettings
import storage.SettingsStore

/**
 * The Discover tab's data: all buckets of the feed, and more of one bucket on demand.
 *
 * The buckets reach the screen through [bucketRows] (the whole list each time), the loading
 * flag through [loading], a failure through [uiEvents]. A bucket without items is not shown.
 */
class DiscoverViewModel(
    val itemRepository: ItemRepository,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore
) : ViewModel() {

    /** Events for the item screen (opening an item); not used by the feed itself. */
    val events = MutableLiveData<Any?>()
    /** A failure to show: the list is reset and the error view shown. */
    val uiEvents = MutableLiveData<OrderListError>()
    /** Asks the screen to hide the keyboard. */
    val hideKeyboardEvents = MutableLiveData<Any?>()
    /** Asks the screen to reload. */
    val reloadEvents = MutableLiveData<Any?>()
    /** Clears a selected bucket. */
    val deselectEvents = MutableLiveData<Any?>()
    /** True once the e-mail is verified: the verify banner goes. */
    val emailVerified = MutableLiveData<Boolean>()
    /** True while loading. */
    val loading = MutableLiveData<Boolean>()
    /** The buckets to show, in feed order. */
    val bucketRows = MutableLiveData<List<Any>>()
    /** True shows the screen's message bar. */
    val showMessageBar = MutableLiveData<Any?>()
    /** The user's location, for the header (set on each load). */
    val locationName = MutableLiveData<String>()
    /** The user's search radius, as its stored raw double bits, for the header (set on each load that has one). */
    val selectedRadius = MutableLiveData<Long>()

    /** Runs once on the next resume of the screen. */
    var pendingAction: Runnable? = null
    /** What tapping an item set for a later search. */
    var searchCallback: Any? = null

    private val _buckets = MutableLiveData<List<DiscoverBucket>>(emptyList())
    val buckets: LiveData<List<DiscoverBucket>> get() = _buckets

    /** The last host the feed was fetched for. */
    private var host: ScrollState? = null
    /**
     * Set before the request starts, so a second fetchBuckets during a load does not start another
     * one; cleared only when the load fails.
     */
    private var loaded = false

    /**
     * Loads the feed unless it is already loaded and [force] is false; a load clears
     * MainActivity.shouldRefreshDiscover.
     */
    fun fetchBuckets(force: Boolean, host: ScrollState?) {
        // Stored before the early return, so a retry after an error uses the most recent host even
        // when this call did nothing.
        this.host = host
        if (loaded && !force) return
        loaded = true
        com.app.tgtg.activities.main.MainActivity.shouldRefreshDiscover = false
        load()
    }

    /** Shows what is loaded again (after the screen's view was rebuilt). */
    fun refresh() {
        // An empty list posts nothing, leaving the screen's rows as they are.
        _buckets.value?.let { if (it.isNotEmpty()) bucketRows.value = feedRows(it) }
    }

    private fun load() {
        loading.value = true
        locationName.value = UserSettings.getSelectedLocation()
        // The header gets the radius as raw bits: 5.0 becomes 0x4014000000000000, which
        // Double.longBitsToDouble turns back into 5.0. A radius of zero or less gives null and
        // keeps the previous value.
        radius()?.let { selectedRadius.value = java.lang.Double.doubleToRawLongBits(it) }
        viewModelScope.launch {
            try {
                val response = itemRepository.api.discoverAllBuckets(
                    DiscoverAllBucketsRequest(origin = UserSettings.getSelectedOrigin(), radius = radius(), userId = AppConfig.instance.getUser().userId)
                )
                val shown = visibleBuckets(response.buckets)
                _buckets.value = shown
                loading.value = false
                // An empty feed is reported as OrderListError.Empty, and bucketRows keeps its
                // previous value.
                if (shown.isEmpty()) uiEvents.value = OrderListError.Empty
                else bucketRows.value = feedRows(shown)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                loaded = false
                loading.value = false
                // The retry lambda reads the host property when it runs, not when the error
                // happened.
                uiEvents.value = OrderListError.Error { fetchBuckets(true, host) }
            }
        }
    }

    /**
     * Loads [page] (1-based) of one bucket and puts its items in place of that bucket's, keeping
     * the bucket where it is; returns the bucket, or null when it can't be had.
     */
    suspend fun fetchBucket(fillerType: String, page: Int, pageSize: Int = 10): DiscoverBucket? {
        // A failed call and a response without a bucket both end in null, leaving _buckets
        // unchanged.
        val bucket = try {
            itemRepository.api.discoverSingleBucket(
                DiscoverSingleBucketRequest(
                    origin = UserSettings.getSelectedOrigin(), radius = radius(), userId = AppConfig.instance.getUser().userId,
                    fillerType = fillerType, page = page, pageSize = pageSize
                )
            ).bucket
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return null
        val current = _buckets.value.orEmpty()
        // Every bucket with the same fillerType is replaced in its position; if none matches, the
        // list is unchanged but the bucket is still returned. A page with no items drops the
        // bucket through visibleBuckets.
        val updated = current.map { if (it.fillerType == fillerType) bucket else it }
        // setValue must run on the main thread, so this function has to resume there; bucketRows
        // is not re-posted here.
        _buckets.value = visibleBuckets(updated)
        return bucket
    }

    /**
     * Example: a stored radius of 0.0 gives null, so the request goes without a radius.
     */
    private fun radius(): Double? = UserSettings.getSelectedRadius().takeIf { it > 0 }

    /**
     * feedRows reads the dismissal flag per user, from the key made of the user id followed by
     * ixneLorCardDismissed, and treats a missing key as not dismissed.
     */
    companion object {
        /** The feed's rows: the "how does it work" card first until the user is done with it, then [buckets]. */
        fun feedRows(buckets: List<DiscoverBucket>): List<Any> =
            if (UserSettings.usersettings.getBoolean("${AppConfig.instance.getUser().userId}ixneLorCardDismissed", false)) buckets
            else listOf(lists.DiscoverAdapter.HowItWorksCard) + buckets

        /** The buckets that show: those with at least one item, in the server's order. */
        fun visibleBuckets(buckets: List<DiscoverBucket>?): List<DiscoverBucket> =
            buckets.orEmpty().filter { !it.items.isNullOrEmpty() }
    }
}
