/*
 * A click listener that, for kind 3, shows a dialog with a title, a message and an OK button that
 * only closes it.
 */
package com.adyen.checkout.card

import android.app.AlertDialog
import android.view.View
import app.morestuff.MoreStuffFragment
import com.app.tgtg.R

/** Kind 3: the More tab's CO2e info icon explains what CO2e means. */
class g(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                // The target must be a MoreStuffFragment that is attached to a context; otherwise
                // the cast or requireContext throws.
                val context = (target as MoreStuffFragment).requireContext()
                AlertDialog.Builder(context)
                    .setTitle(R.string.more_stuff_co2e_info_title)
                    .setMessage(R.string.more_stuff_co2e_info_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }
}
