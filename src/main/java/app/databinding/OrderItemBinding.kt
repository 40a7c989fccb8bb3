/*
 * Binds one row of the order history. The constructor looks up the five rating stars, the store
 * and purchase details and the status badges once under root, and inflate is the usual way to get
 * that root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** One row of the order history (layout order_list_row). */
class OrderItemBinding(val root: View) {
    /**
     * The stars are five separate fields rather than a list, so code that fills them must address
     * each one.
     */
    val star1: ImageView = root.findViewById(R.id.star1)
    val star2: ImageView = root.findViewById(R.id.star2)
    val star3: ImageView = root.findViewById(R.id.star3)
    val star4: ImageView = root.findViewById(R.id.star4)
    val star5: ImageView = root.findViewById(R.id.star5)
    val storeName: TextView = root.findViewById(R.id.orderStoreName)
    val storeLogo: ImageView = root.findViewById(R.id.orderStoreLogo)
    val purchasedOn: TextView = root.findViewById(R.id.purchasedOn)
    val divider: View = root.findViewById(R.id.orderDivider)
    val container: View = root.findViewById(R.id.orderContainer)
    val statusIcon: ImageView = root.findViewById(R.id.statusIcon)
    val collectedBadge: View = root.findViewById(R.id.collectedBadge)
    val collectInfo: TextView = root.findViewById(R.id.collectInfo)
    val unredeemedNote: View = root.findViewById(R.id.unredeemedNote)
    val notCollectedBadge: View = root.findViewById(R.id.notCollectedBadge)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OrderItemBinding {
            // Inflates unattached and adds the row itself, so the binding's root is always the
            // row, never the parent.
            val view = inflater.inflate(R.layout.order_list_row, parent, false)
            // A null parent skips the add even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return OrderItemBinding(view)
        }
    }
}
