package repositories

import g7.ApiService
import storage.SettingsStore

class VoucherRepository(
    val api: ApiService,
    val settingsStore: SettingsStore
)
