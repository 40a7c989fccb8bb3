package app.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The order list tab. Its one button runs [clickAction], which the host sets (by default it
 * closes the host screen).
 */
open class OrderListFragment : Fragment() {

    /** What the list's action button does. */
    fun interface ClickAction {
        fun perform()
    }

    var clickAction: ClickAction = ClickAction { activity?.finish() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
