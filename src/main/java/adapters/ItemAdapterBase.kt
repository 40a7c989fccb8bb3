/*
 * Shared RecyclerView base for item lists. Rows are read from the list passed in: an entry whose
 * item is null takes view type 0 and the others take itemType. Binding and recycling are handed to
 * ViewHolderBase holders, and other holders are left alone.
 */
package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import entries.ItemEntry

/**
 * Base of the item-list adapters: the rows are [allItems] (the list given, kept and changed in
 * place); an entry without an item is the loading row (view type 0), the others are [itemType].
 */
abstract class ItemAdapterBase(val callback: Any?, items: List<ItemEntry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null when the list given is not mutable; otherwise it is the same object as rows, so edits
     * made through it change what is shown.
     */
    @Suppress("UNCHECKED_CAST")
    val allItems: MutableList<ItemEntry>? = items as? MutableList<ItemEntry>

    private val rows: List<ItemEntry> = items

    open val itemType: Int = 1

    /**
     * With itemType 1, the rows [item, item, no item] give the types 1, 1, 0.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position].item == null) 0 else itemType

    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolderBase)?.bind(rows[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolderBase)?.release()
        super.onViewRecycled(holder)
    }

    /** A row bound from a binding (data binding, view binding or a plain view). */
    abstract class ViewHolderBase(binding: Any, val rowCallback: Any?) : RecyclerView.ViewHolder(rootOf(binding)) {
        abstract fun bind(`object`: Any?)
        open fun release() {}
    }

    companion object {
        /**
         * Checks View, data binding, view binding, then LoadingItemBinding, in that order;
         * anything else throws IllegalArgumentException.
         */
        @JvmStatic
        fun rootOf(binding: Any): View = when (binding) {
            is View -> binding
            is androidx.databinding.ViewDataBinding -> binding.root
            is androidx.viewbinding.ViewBinding -> binding.root
            is app.databinding.LoadingItemBinding -> binding.root
            else -> throw IllegalArgumentException("no root view in $binding")
        }
    }
}
