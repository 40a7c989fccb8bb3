/*
 * Stacks four children vertically and refills them whenever ListItem's item setter calls bindItem.
 * The heart's own listener forwards to favoriteClick, which is read at tap time, so a later
 * setFavoriteOnClickListener still applies.
 */
package cards

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item

/** A small item card: store name, item name, price and favourite heart. */
class ItemCard(context: Context) : ListItem(context) {
    private val storeName = TextView(context)
    private val itemName = TextView(context)
    private val price = TextView(context)
    private val favIcon = FavoriteIconView(context)

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(storeName)
        addView(itemName)
        addView(price)
        addView(favIcon)
        favIcon.setOnFavoriteClickListener { favoriteClick?.invoke() }
    }

    override fun bindItem(item: Item?) {
        // A null item, store or information leaves the text fields empty.
        storeName.text = item?.store?.storeNameAndBranch ?: ""
        itemName.text = item?.information?.name ?: ""
        price.text = app.formatting.PriceFormatter.format(item?.information?.displayPrice, 2)
        // A null favourite counts as not favourite, since only an explicit true passes.
        favIcon.setFavorite(item?.favorite == true, false)
    }
}
