package databinding

import android.widget.TextView
import com.app.tgtg.customview.MenuItemView

/** The profile screen's views under the names its user-data observer reads. */
open class ActivityProfileBinding(
    @JvmField val versionText: TextView,
    @JvmField val nameItem: MenuItemView,
    @JvmField val emailItem: MenuItemView,
    @JvmField val phoneItem: MenuItemView,
    @JvmField val countryItem: MenuItemView
)
