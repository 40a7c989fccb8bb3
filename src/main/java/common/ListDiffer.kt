/*
 * DiffUtil callback that also hands the adapter its click listener.
 */
package common

import adapters.ItemAdapter
import androidx.recyclerview.widget.DiffUtil

/** Compares list rows by equality; carries the listener told about row taps. */
class ListDiffer(private val clickListener: ItemAdapter.OnItemClickListener) : DiffUtil.ItemCallback<Any>(), ItemAdapter.ListenerHolder {
    /**
     * Compares by reference: an equal but new object counts as a different row, which is removed
     * and re-inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    override fun getListener(): ItemAdapter.OnItemClickListener = clickListener
}
