/*
 * Account calls against the backend that keep the session user in AppConfig in step. The other
 * constructor dependencies are only held as properties.
 */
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
) {
    /** Sends the user to the backend and keeps the answer as the session's user. */
    suspend fun updateUser(user: com.app.tgtg.model.remote.UserData): com.app.tgtg.model.remote.UserData {
        // setUser runs only after updateUser returns, so a failed call throws here and leaves the
        // session user unchanged.
        val updated = api.updateUser(user)
        config.AppConfig.instance.setUser(updated)
        return updated
    }

    /** Asks the backend to send the verification e-mail again to the session user's address. */
    suspend fun resendVerificationEmail() {
        val email = config.AppConfig.instance.getUser().email
        api.resendWelcomeEmail(com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest(email))
    }
}
