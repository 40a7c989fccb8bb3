/*
 * Groups the purchase and order DAOs so checkout code gets both from one object.
 */
package checkout

import storage.OrderDao
import storage.PurchaseDao

class CheckoutRepository(
    val purchaseDao: PurchaseDao,
    val orderDao: OrderDao
)
