/*
 * Shows a fixed list of Items as ItemCard rows in a RecyclerView. Each holder wires its listeners
 * once in init, and binding only swaps the card's item, so taps act on whatever item is bound at
 * that moment. A card tap opens the item's detail screen, and a favorite tap goes to
 * onFavoriteClick.
 */
package app.itemview.hilt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listing.BucketEntry
import cards.ItemCard
import cards.ListItem
import com.app.tgtg.model.remote.item.response.Item
import navigation.ItemDetailLauncher

/**
 * Binds each Item to an ItemCard. onFavoriteClick, when given, handles favorite taps.
 */
class ItemAdapter(
    private val items: List<Item>,
    private val onFavoriteClick: ((BucketEntry) -> Unit)?,
) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val listItem = ItemCard(parent.context)
        return ItemViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.card.item = items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(val card: ListItem) : RecyclerView.ViewHolder(card),
        View.OnClickListener {

        init {
            card.setOnClickListener(this)
            card.setFavoriteOnClickListener {
                // Favorite taps are ignored when no callback was given, the card is not an
                // ItemCard, or no item is bound yet.
                if (onFavoriteClick != null && card is ItemCard && card.item != null) {
                    onFavoriteClick.invoke(card.item!!)
                }
            }
        }

        override fun onClick(v: View) {
            // Requires the view's context to be an Activity and the bound item to have an itemId;
            // otherwise the cast or the non-null assertion throws.
            ItemDetailLauncher.launchItem(
                itemView.context as Activity,
                (card.item as Item).information.itemId!!,
                null,
                null
            )
        }
    }
}
