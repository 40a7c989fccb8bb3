/*
 * Wraps a modal ListPopupWindow whose rows show each item's toString(), while the listener
 * receives the item itself. show(anchor) sets the anchor on every call, so the same popup can open
 * under different views.
 */
package app.rating

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow

/**
 * A dropdown popup listing [items]; picking one tells [listener] and closes the popup
 * (DropdownItemClickListener).
 */
class DropdownPopup(
    context: Context,
    @JvmField val items: List<*>,
    @JvmField var listener: ItemClickListener?
) : ListPopupWindow(context) {

    init {
        // A null item's toString() is "null", so a null item appears with that text.
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map { it.toString() }))
        setOnItemClickListener(DropdownItemClickListener(this))
        isModal = true
    }

    /** Opens the dropdown under [anchor]. */
    fun show(anchor: View) {
        anchorView = anchor
        show()
    }

    interface ItemClickListener {
        fun onItemSelected(item: Any?)
    }
}
