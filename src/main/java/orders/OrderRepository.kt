/*
 * Loads pages of the user's orders from the backend and keeps them as Gson JSON in the private
 * order_cache preferences. fetchOrders rewrites the cache after every successful fetch, and
 * fetchCachedOrders reads it back. The cache therefore holds what earlier fetches returned.
 */
package orders

import android.content.Context
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import g7.BackendClient

/**
 * The user's past orders: pages from the server, the last pages kept on the device so the list can
 * still show when the server can't be reached.
 */
class OrderRepository(
    val context: Context
) {
    private val prefs get() = context.getSharedPreferences("order_cache", Context.MODE_PRIVATE)

    /**
     * Page [page] (0-based) of the past orders, page 0 led by the active ones; page 0 replaces the
     * cached orders, later pages add to them.
     */
    suspend fun fetchOrders(page: Int, pageSize: Int = PAGE_SIZE): OrderListResult {
        val api = BackendClient(true).api
        val userId = AppConfig.instance.getUser().userId
        val past = api.listInactiveOrders(ListOrdersRequest(userId = userId, page = page, pageSize = pageSize))
        // Page 0 puts the active orders before the past ones; for example, 2 active and 20 past
        // orders give a 22-order result.
        val result = if (page > 0) past else
            past.copy(orderList = api.listActiveOrders(ListActiveOrdersRequest(userId)).orderList + past.orderList)
        // Page 0 starts the cache afresh. For example, after page 0 the cache holds those 22
        // orders, and page 1 with 20 more raises it to 42.
        val cached = if (page == 0) emptyList() else fetchCachedOrders().orEmpty()
        prefs.edit().putString(KEY_ORDERS, Gson().toJson(cached + result.orderList)).apply()
        return result
    }

    /** The orders kept from the last fetches, or null when none were kept. */
    fun fetchCachedOrders(): List<Order>? {
        // Returns null both when nothing was stored and when the stored JSON can't be parsed.
        val json = prefs.getString(KEY_ORDERS, null) ?: return null
        return try {
            Gson().fromJson<List<Order>>(json, object : TypeToken<List<Order>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val KEY_ORDERS = "orders"
    }
}
