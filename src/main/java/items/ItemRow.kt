package items

/** A row showing one item in a bucket. */
data class ItemRow(override val item: Any?) : ListItem
