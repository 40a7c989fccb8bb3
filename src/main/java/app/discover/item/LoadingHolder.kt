/*
 * Holder for the loading row; bind ignores its argument, because the row looks the same whatever
 * it is bound to.
 */
package app.discover.item

import adapters.ItemAdapterBase
import app.databinding.LoadingItemBinding

/** The loading row shown while the next page loads. */
class LoadingHolder(binding: LoadingItemBinding) : ItemAdapterBase.ViewHolderBase(binding, null) {
    override fun bind(`object`: Any?) {}
}
