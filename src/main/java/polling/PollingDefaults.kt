package polling

/**
 * Timing defaults for payment status polling.
 */
object PollingDefaults
