package app.discover.item

import adapters.OrderAdapterBase
import app.databinding.LoadingItemBinding

/** The loading row shown while the next page loads. */
class LoadingHolder(binding: LoadingItemBinding) : OrderAdapterBase.ViewHolderBase(binding, null) {
    override fun bind(`object`: Any?) {}
}
