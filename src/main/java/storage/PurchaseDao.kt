package storage

/**
 * Local store of purchases awaiting their payment status.
 */
interface PurchaseDao
