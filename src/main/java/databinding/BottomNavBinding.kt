package databinding

import android.widget.ImageView
import android.widget.TextView

/** The bottom bar of the order list (layout activity_order_list, @id/bottomNav): an icon, a label and the count. */
class BottomNavBinding(
    @JvmField val icon: ImageView,
    @JvmField val total: TextView,
    @JvmField val totalNumber: TextView
)
