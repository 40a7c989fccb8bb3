/*
 * Bundles the main screen's repositories, location manager and notification manager into one
 * holder, so they can be passed as a single object; it has no behaviour of its own.
 */
package mainsupport

import androidx.core.app.NotificationManagerCompat
import orders.OrderRepository
import repositories.AccountRepository
import repositories.ApiItemRepository
import repositories.VoucherRepository
import storage.LocationManager

class MainActivityHelper(
    val apiItemRepository: ApiItemRepository,
    val accountRepository: AccountRepository,
    val voucherRepository: VoucherRepository,
    val locationManager: LocationManager,
    val orderRepository: OrderRepository,
    val notificationManager: NotificationManagerCompat
)
