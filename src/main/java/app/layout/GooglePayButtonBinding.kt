/*
 * A ViewBinding that wraps an already inflated RelativeLayout and returns it as root; it inflates
 * nothing and looks up nothing.
 */
package app.layout

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/** View binding of the included Google Pay button (R.layout.google_pay_button). */
class GooglePayButtonBinding(@JvmField val rootView: RelativeLayout) : ViewBinding {
    override fun getRoot(): View = rootView
}
