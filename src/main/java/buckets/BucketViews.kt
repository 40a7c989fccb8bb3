/*
 * Builds bucket views in code: bucketBinding adds a title and a horizontal RecyclerView to a
 * LinearLayout, and each bucket view attaches a BucketItemAdapter to that list. Setting
 * BucketItemView.bucket copies the bucket's items into the adapter as ItemRow entries and redraws.
 * Cards pass taps back through the adapter's callbacks together with the hosting view. onVisible
 * reports a bucket once, until a different one is set.
 */
package buckets

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.BiCallback
import cards.ItemCard
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import items.ItemListView
import items.ItemRow
import items.ListItem

/** The views of a bucket: its title and its horizontal item list. */
class BucketBinding(val root: LinearLayout, val bucketTitle: TextView, val itemList: RecyclerView)

/** Builds a bucket's title + horizontal list inside [parent]. */
internal fun bucketBinding(parent: LinearLayout): BucketBinding {
    val context = parent.context
    /**
     * Forces vertical so the title sits above the list, whatever orientation the parent had.
     */
    parent.orientation = LinearLayout.VERTICAL
    val title = TextView(context).apply { setPadding(32, 24, 32, 8) }
    val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    parent.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    parent.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return BucketBinding(parent, title, list)
}

/**
 * The cards of one bucket's items. A card tap goes to [onItemClick] with the row and the bucket
 * view; a heart tap to [onFavoriteClick].
 */
class BucketItemAdapter(private val listView: ItemListView) : RecyclerView.Adapter<BucketItemAdapter.CardHolder>() {
    val items: MutableList<Any> = ArrayList()
    var onItemClick: BiCallback? = null
    var onFavoriteClick: ((Item) -> Unit)? = null

    class CardHolder(val card: ItemCard) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder = CardHolder(ItemCard(parent.context))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val entry = items[position]
        /**
         * An entry that is not a ListItem, or whose item is not an Item, binds a null item, so the
         * card shows blank store and item names.
         */
        val item = (entry as? ListItem)?.item as? Item
        holder.card.item = item
        /**
         * Callbacks are read at tap time, so ones set after binding still apply; the card tap
         * passes the raw entry, not the Item.
         */
        holder.card.setOnClickListener { onItemClick?.onItemClick(entry, listView) }
        /**
         * A heart tap on a card without an item does nothing.
         */
        holder.card.setFavoriteOnClickListener { item?.let { onFavoriteClick?.invoke(it) } }
    }

    override fun getItemCount(): Int = items.size
}

/**
 * One Discover bucket: title and a horizontal list of item cards. [onVisible] is called while the
 * bucket is on screen; the first call reports it to [onShown].
 */
class BucketItemView(context: Context) : LinearLayout(context), ItemListView {
    val binding: BucketBinding = bucketBinding(this)
    val itemAdapter = BucketItemAdapter(this)
    var onShown: ((DiscoverBucket) -> Unit)? = null
    var shown = false
        private set

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.itemList.adapter = itemAdapter
    }

    var bucket: Any? = null
        set(value) {
            // Only a bucket that differs by equals resets shown, so reassigning the same bucket is
            // not reported again.
            if (field != value) shown = false
            field = value
            val discoverBucket = value as? DiscoverBucket
            binding.bucketTitle.text = discoverBucket?.title ?: ""
            itemAdapter.items.clear()
            // A null or non-DiscoverBucket value leaves the list empty and the title blank.
            discoverBucket?.items?.forEach { itemAdapter.items.add(ItemRow(it)) }
            itemAdapter.notifyDataSetChanged()
        }

    override val displayType: String?
        get() = (bucket as? DiscoverBucket)?.displayType

    fun onVisible() {
        if (shown) return
        // An unset bucket is not marked shown, so a later call can still report it once it is set.
        val discoverBucket = bucket as? DiscoverBucket ?: return
        shown = true
        onShown?.invoke(discoverBucket)
    }
}

/** A compact bucket row (title + horizontal list) used by the list screens. */
class BucketRowView(context: Context) : LinearLayout(context), ItemListView {
    val binding: BucketBinding = bucketBinding(this)
    val itemAdapter = BucketItemAdapter(this)
    var displayTypeValue: String? = null

    init {
        binding.itemList.adapter = itemAdapter
    }

    override val displayType: String?
        get() = displayTypeValue
}
