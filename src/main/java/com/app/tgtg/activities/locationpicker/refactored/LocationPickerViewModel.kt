/*
 * Backs the location picker with three LiveData outputs that the screen observes. search and
 * lookUp both write results, and both keep their coroutine in searchJob. search cancels that job
 * first, so only the newest typed query, or a pending lookup, can deliver. loadStoreLocations
 * fills locations independently. All three report failures on errors. choose is synchronous and
 * writes the chosen place into UserSettings.
 */
package com.app.tgtg.activities.locationpicker.refactored

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.LocationResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.LocationPickerRepository
import settings.UserSettings
import storage.LocationManager
import storage.SettingsStore

/**
 * The location picker's data: the places matching what the user types, or the place where the
 * device is ([results]), the stores' positions for its map ([locations]) and failures ([errors]). A chosen place becomes the user's
 * location.
 */
class LocationPickerViewModel(
    val locationPickerRepository: LocationPickerRepository,
    val settingsStore: SettingsStore,
    val locationManager: LocationManager
) : ViewModel() {

    /**
     * Written by both search and lookUp; the last one to finish wins.
     */
    val results = MutableLiveData<List<LocationResult>>()
    val locations = MutableLiveData<List<LatLngInfo>>()
    /**
     * Receives failures from any of the three requests, without saying which one failed.
     */
    val errors = MutableLiveData<Exception>()

    /**
     * Only the newest search or lookup coroutine is kept here.
     */
    private var searchJob: Job? = null

    fun loadStoreLocations() {
        viewModelScope.launch {
            try {
                // A null list from the backend becomes an empty list.
                locations.value = locationPickerRepository.api.listStoreLocations().locations.orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /** Looks up [query] (nearest to the user's location first); a newer query replaces it. */
    fun search(query: String) {
        // The earlier request is cancelled even when the new query is blank.
        searchJob?.cancel()
        if (query.isBlank()) {
            // A blank query such as "  " clears the results without any request.
            results.value = emptyList()
            return
        }
        // Without a selected origin, the request is sent with no origin.
        val origin = UserSettings.getSelectedOrigin()?.let { GeoLocation(it.latitude, it.longitude) }
        searchJob = viewModelScope.launch {
            try {
                results.value = locationPickerRepository.api.searchLocation(LocationRequest(query, origin)).results.orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /** Offers the place at the device's position [at] (location/v1/lookup) until something is typed. */
    fun lookUp(at: LatLngInfo) {
        // Stored in searchJob so that the first typed query cancels it.
        searchJob = viewModelScope.launch {
            try {
                val api = locationPickerRepository.api
                // blockingGet blocks its thread, so it runs on Dispatchers.IO; the result is set
                // back on the main thread once withContext returns.
                val found = withContext(Dispatchers.IO) { api.reverseLookup(GeoLocation(at.latitude, at.longitude)).blockingGet() }
                // No result gives an empty list.
                results.value = listOfNotNull(found.result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.value = e
            }
        }
    }

    /** Makes [result] the user's location (shown by its city); false when it has no position. */
    fun choose(result: LocationResult): Boolean {
        val at = result.location ?: return false
        // The place is named by its city, else its address, else empty text.
        UserSettings.setSelectedLocation(result.city ?: result.address ?: "", LatLngInfo(at.latitude, at.longitude))
        return true
    }
}
