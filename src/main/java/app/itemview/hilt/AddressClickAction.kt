/*
 * Click handler for the item's address: it opens the item's store with a right-to-left slide.
 */
package app.itemview.hilt

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import navigation.ItemDetailLauncher

class AddressClickAction(private val addressView: ItemAddressModuleView) : (View) -> Unit {

    override fun invoke(p1: View) {
        (addressView.context as Activity).run {
            ItemDetailLauncher.launchStore(this, item = addressView.item!!.store)
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }
}
