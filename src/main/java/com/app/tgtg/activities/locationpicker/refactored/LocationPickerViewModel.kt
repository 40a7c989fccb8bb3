package com.app.tgtg.activities.locationpicker.refactored

import androidx.lifecycle.ViewModel
import repositories.LocationPickerRepository
import storage.LocationManager
import storage.SettingsStore

class LocationPickerViewModel(
    val locationPickerRepository: LocationPickerRepository,
    val settingsStore: SettingsStore,
    val locationManager: LocationManager
) : ViewModel()
