/*
 * Wraps the included toolbar view and looks up its title and back arrow once, when bind constructs
 * it. root returns that same view, and the private constructor leaves bind as the only entry.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** The included toolbar of the voucher screens (layout included_toolbar): a title and a back arrow. */
class IncludedBinding private constructor(@JvmField val toolbarLayout: View) {
    @JvmField val tvToolbarTitle: TextView = toolbarLayout.findViewById(R.id.tvToolbarTitle)
    @JvmField val ivToolbarBack: ImageView = toolbarLayout.findViewById(R.id.ivToolbarBack)

    val root: View
        get() = toolbarLayout

    companion object {
        @JvmStatic
        fun bind(view: View): IncludedBinding = IncludedBinding(view)
    }
}
