package storage

/**
 * Local store of the user's orders.
 */
interface OrderDao
