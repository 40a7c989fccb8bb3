package repositories

import g7.ApiService
import orders.OrderRepository
import storage.LocationManager
import storage.SettingsStore
import storage.SharedStore

class AccountRepository(
    val api: ApiService,
    val locationManager: LocationManager,
    val orderRepository: OrderRepository,
    val settingsStore: SettingsStore,
    val sharedStore: SharedStore
)
