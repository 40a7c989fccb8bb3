package orders

import android.content.Context

class OrderRepository(
    val context: Context
)
